/*
 * A plain mutable holder of long words with no methods: circuit code in this package reads and
 * assigns the fields directly. The class is final and package-private, so only code in
 * app.crypto.permute can reach the fields. They are not arrays, so each one must be named in code
 * and can't be indexed in a loop. An instance keeps whatever the last run left in it, so starting
 * again from all zero takes a new instance.
 */
package app.crypto.permute;

/**
 * The shared words of the Bitslice circuits, read and overwritten in place. Each long is 64
 * independent one-bit lanes, and every field starts at 0.
 */
final class BitsliceState {
    /**
     * The a group holds 4 words and the b group 184. The b names run from bFH to bJi, upper case
     * before lower case in each letter block, with no gaps inside a row.
     */
    long aSX, aUI, aUV, aVc;
    long bFH, bFI, bFJ, bFK, bFL, bFM;
    long bFN, bFO, bFP, bFQ, bFR, bFS, bFT, bFU, bFV, bFW, bFX, bFY, bFZ;
    long bGA, bGB, bGC, bGD, bGE, bGF, bGG, bGH, bGI, bGJ, bGK, bGL, bGM;
    long bGN, bGO, bGP, bGQ, bGR, bGS, bGT, bGU, bGV, bGW, bGX, bGY, bGZ;
    long bGa, bGb, bGc, bGd, bGe, bGf, bGg, bGh, bGi, bGj, bGk, bGl, bGm;
    long bGn, bGo, bGp, bGq, bGr, bGs, bGt, bGu, bGv, bGw, bGx, bGy, bGz;
    long bHA, bHB, bHC, bHD, bHE, bHF, bHG, bHH, bHI, bHJ, bHK, bHL, bHM;
    long bHN, bHO, bHP, bHQ, bHR, bHS, bHT, bHU, bHV, bHW, bHX, bHY, bHZ;
    long bHa, bHb, bHc, bHd, bHe, bHf, bHg, bHh, bHi, bHj, bHk, bHl, bHm;
    long bHn, bHo, bHp, bHq, bHr, bHs, bHt, bHu, bHv, bHw, bHx, bHy, bHz;
    long bIA, bIB, bIC, bID, bIE, bIF, bIG, bIH, bII, bIJ, bIK, bIL, bIM;
    long bIN, bIO, bIP, bIQ, bIR, bIS, bIT, bIU, bIV, bIW, bIX, bIY, bIZ;
    long bIa, bIb, bIc, bId, bIe, bIf, bIg, bIh, bIi, bIj, bIk, bIl, bIm;
    long bIn, bIo, bIp, bIq, bIr, bIs, bIt, bIu, bIv, bIw, bIx, bIy, bIz;
    long bJa, bJb, bJc, bJd, bJe, bJf, bJg, bJh, bJi;
    /**
     * lane0 to lane159 are 160 words, 10240 bits in all. Only bitwise operations such as AND, OR,
     * XOR and NOT keep the 64 bit positions apart. A shift or rotation moves a bit into a
     * neighbouring position.
     */
    long lane0, lane1, lane2, lane3, lane4, lane5, lane6, lane7, lane8, lane9;
    long lane10, lane11, lane12, lane13, lane14, lane15, lane16, lane17, lane18, lane19;
    long lane20, lane21, lane22, lane23, lane24, lane25, lane26, lane27, lane28, lane29;
    long lane30, lane31, lane32, lane33, lane34, lane35, lane36, lane37, lane38, lane39;
    long lane40, lane41, lane42, lane43, lane44, lane45, lane46, lane47, lane48, lane49;
    long lane50, lane51, lane52, lane53, lane54, lane55, lane56, lane57, lane58, lane59;
    long lane60, lane61, lane62, lane63, lane64, lane65, lane66, lane67, lane68, lane69;
    long lane70, lane71, lane72, lane73, lane74, lane75, lane76, lane77, lane78, lane79;
    long lane80, lane81, lane82, lane83, lane84, lane85, lane86, lane87, lane88, lane89;
    long lane90, lane91, lane92, lane93, lane94, lane95, lane96, lane97, lane98, lane99;
    long lane100, lane101, lane102, lane103, lane104, lane105, lane106, lane107, lane108, lane109;
    long lane110, lane111, lane112, lane113, lane114, lane115, lane116, lane117, lane118, lane119;
    long lane120, lane121, lane122, lane123, lane124, lane125, lane126, lane127, lane128, lane129;
    long lane130, lane131, lane132, lane133, lane134, lane135, lane136, lane137, lane138, lane139;
    long lane140, lane141, lane142, lane143, lane144, lane145, lane146, lane147, lane148, lane149;
    long lane150, lane151, lane152, lane153, lane154, lane155, lane156, lane157, lane158, lane159;
    /**
     * w0 to w153 are 154 words, 9856 bits in all, and start at 0 like the rest.
     */
    long w0, w1, w2, w3, w4, w5, w6, w7, w8, w9;
    long w10, w11, w12, w13, w14, w15, w16, w17, w18, w19;
    long w20, w21, w22, w23, w24, w25, w26, w27, w28, w29;
    long w30, w31, w32, w33, w34, w35, w36, w37, w38, w39;
    long w40, w41, w42, w43, w44, w45, w46, w47, w48, w49;
    long w50, w51, w52, w53, w54, w55, w56, w57, w58, w59;
    long w60, w61, w62, w63, w64, w65, w66, w67, w68, w69;
    long w70, w71, w72, w73, w74, w75, w76, w77, w78, w79;
    long w80, w81, w82, w83, w84, w85, w86, w87, w88, w89;
    long w90, w91, w92, w93, w94, w95, w96, w97, w98, w99;
    long w100, w101, w102, w103, w104, w105, w106, w107, w108, w109;
    long w110, w111, w112, w113, w114, w115, w116, w117, w118, w119;
    long w120, w121, w122, w123, w124, w125, w126, w127, w128, w129;
    long w130, w131, w132, w133, w134, w135, w136, w137, w138, w139;
    long w140, w141, w142, w143, w144, w145, w146, w147, w148, w149;
    long w150, w151, w152, w153;
}
