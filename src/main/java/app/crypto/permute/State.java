/*
 * A plain holder of 160 long words, s1 through s160 with no s0, that RoundFunction reads and
 * assigns by name; it has no methods. The fields are not an array, so they can't be looped over by
 * index. Values persist between runs on one instance, so only a new instance starts from all zero.
 */
package app.crypto.permute;

/**
 * The shared words of RoundFunction, read and overwritten in place. Each long is 64 independent
 * one-bit lanes, and every field starts at 0.
 */
final class State {
    long s1, s2, s3, s4, s5, s6, s7, s8, s9;
    long s10, s11, s12, s13, s14, s15, s16, s17, s18, s19;
    long s20, s21, s22, s23, s24, s25, s26, s27, s28, s29;
    long s30, s31, s32, s33, s34, s35, s36, s37, s38, s39;
    long s40, s41, s42, s43, s44, s45, s46, s47, s48, s49;
    long s50, s51, s52, s53, s54, s55, s56, s57, s58, s59;
    long s60, s61, s62, s63, s64, s65, s66, s67, s68, s69;
    long s70, s71, s72, s73, s74, s75, s76, s77, s78, s79;
    long s80, s81, s82, s83, s84, s85, s86, s87, s88, s89;
    long s90, s91, s92, s93, s94, s95, s96, s97, s98, s99;
    long s100, s101, s102, s103, s104, s105, s106, s107, s108, s109;
    long s110, s111, s112, s113, s114, s115, s116, s117, s118, s119;
    long s120, s121, s122, s123, s124, s125, s126, s127, s128, s129;
    long s130, s131, s132, s133, s134, s135, s136, s137, s138, s139;
    long s140, s141, s142, s143, s144, s145, s146, s147, s148, s149;
    long s150, s151, s152, s153, s154, s155, s156, s157, s158, s159;
    long s160;
}
