package app.crypto.permute;

/**
 * Evaluates one fixed, straight-line boolean circuit over the lanes of a BitsliceState. Every
 * operator used is bitwise, so each bit position across the lanes is an independent run of the
 * same circuit, and one call processes all of them together. Most lanes act in turn as input,
 * scratch and result, so almost no two steps can be swapped or moved.
 */
final class BitslicePermutation implements Permutation {

    /**
     * Held by reference and written in place by every call, so the state passed to the constructor
     * changes after each permute.
     */
    private final BitsliceState state;

    /** Creates a permutation with the given bitslice state. */
    BitslicePermutation(BitsliceState state) {
        this.state = state;
    }

    /** Evaluates the bitsliced boolean circuit in place on the state lanes; the arrays are not used. */
    @Override
    public final void permute(byte[] input, byte[] output) {
        // The incoming lane0 is read only here. With four-bit lanes, lane1 = 0b1100 and lane0 =
        // 0b1010 give 0b0110.
        this.state.lane0 = this.state.lane1 ^ this.state.lane0;
        // lane2 is built in these two steps and then left untouched until it is combined with
        // lane51 further down. No step in between may write lane2.
        this.state.lane2 = this.state.lane0 ^ this.state.lane2;
        this.state.lane2 = this.state.lane3 | this.state.lane2;
        this.state.lane4 = this.state.lane5 | this.state.lane4;
        this.state.lane4 = this.state.lane6 ^ this.state.lane4;
        // The next step folds this lane7 into lane8, and the step after that reuses lane7 as
        // scratch, so these three must keep this order.
        this.state.lane7 = this.state.lane4 ^ this.state.lane7;
        this.state.lane8 = this.state.lane7 ^ this.state.lane8;
        // From here lane7 is scratch holding lane9 & lane8.
        this.state.lane7 = this.state.lane9 & this.state.lane8;
        this.state.lane4 = this.state.lane7 ^ this.state.lane10;
        this.state.lane6 = this.state.lane8 ^ this.state.lane9;
        // lane0 is reused. The value it held was needed only to update lane2.
        this.state.lane0 = this.state.lane6 ^ this.state.lane10;
        this.state.lane1 = this.state.lane6 & ~this.state.lane11;
        this.state.lane1 = this.state.lane0 ^ this.state.lane1;
        // Together with the next step, lane12 becomes lane11 & ~(lane10 & lane6). Where lane11,
        // lane10 and lane6 are all 1 the bit is 0; where lane11 is 1 and lane6 is 0 it is 1.
        this.state.lane12 = this.state.lane10 & this.state.lane6;
        this.state.lane12 = this.state.lane11 & ~this.state.lane12;
        this.state.lane13 = this.state.lane8 | this.state.lane9;
        this.state.lane14 = this.state.lane13 ^ this.state.lane14;
        this.state.lane15 = this.state.lane14 ^ this.state.lane15;
        this.state.lane16 = this.state.lane8 ^ this.state.lane16;
        this.state.lane14 = this.state.lane11 & ~this.state.lane16;
        // lane13 is replaced here. Its earlier value, lane8 | lane9, has already fed lane14, and
        // that copy is not read again.
        this.state.lane13 = this.state.lane9 & ~this.state.lane8;
        this.state.lane17 = this.state.lane13 ^ this.state.lane17;
        this.state.lane18 = this.state.lane17 & this.state.lane11;
        this.state.lane18 = this.state.lane0 ^ this.state.lane18;
        // This expands to lane9 & ~(lane9 & ~lane8), which reduces to lane9 & lane8.
        this.state.lane19 = this.state.lane9 & ~this.state.lane13;
        this.state.lane20 = this.state.lane10 & ~this.state.lane19;
        this.state.lane20 = this.state.lane7 ^ this.state.lane20;
        this.state.lane21 = this.state.lane19 ^ this.state.lane21;
        this.state.lane22 = this.state.lane21 ^ this.state.lane22;
        // lane21 was just folded into lane22, so it can be reused. The next step turns it into
        // (lane10 & ~lane13) ^ lane13, which equals lane10 | lane13.
        this.state.lane21 = this.state.lane10 & ~this.state.lane13;
        this.state.lane21 = this.state.lane13 ^ this.state.lane21;
        this.state.lane21 = this.state.lane21 & this.state.lane11;
        this.state.lane21 = this.state.lane0 ^ this.state.lane21;
        this.state.lane7 = this.state.lane10 & this.state.lane13;
        this.state.lane14 = this.state.lane7 ^ this.state.lane14;
        this.state.lane7 = this.state.lane10 & ~this.state.lane13;
        this.state.lane7 = this.state.lane8 ^ this.state.lane7;
        this.state.lane7 = this.state.lane11 & ~this.state.lane7;
        this.state.lane7 = this.state.lane20 ^ this.state.lane7;
        this.state.lane20 = this.state.lane8 & ~this.state.lane9;
        // (lane8 & ~lane9) | lane9 reduces to lane8 | lane9.
        this.state.lane23 = this.state.lane20 | this.state.lane9;
        this.state.lane23 = this.state.lane10 & this.state.lane23;
        this.state.lane23 = this.state.lane6 ^ this.state.lane23;
        this.state.lane23 = this.state.lane11 & this.state.lane23;
        this.state.lane23 = this.state.lane4 ^ this.state.lane23;
        this.state.lane4 = this.state.lane10 & this.state.lane20;
        this.state.lane4 = this.state.lane8 ^ this.state.lane4;
        this.state.lane12 = this.state.lane4 ^ this.state.lane12;
        this.state.lane6 = this.state.lane11 & ~this.state.lane4;
        this.state.lane6 = this.state.lane0 ^ this.state.lane6;
        // With the next step, lane0 becomes lane10 & lane20 & lane11.
        this.state.lane0 = this.state.lane10 & this.state.lane20;
        this.state.lane0 = this.state.lane0 & this.state.lane11;
        this.state.lane24 = this.state.lane20 ^ this.state.lane24;
        this.state.lane25 = this.state.lane24 & ~this.state.lane11;
        this.state.lane25 = this.state.lane16 ^ this.state.lane25;
        this.state.lane24 = this.state.lane11 | this.state.lane24;
        this.state.lane24 = this.state.lane17 ^ this.state.lane24;
        this.state.lane16 = this.state.lane10 & this.state.lane20;
        this.state.lane16 = this.state.lane13 ^ this.state.lane16;
        this.state.lane16 = this.state.lane11 | this.state.lane16;
        this.state.lane16 = this.state.lane4 ^ this.state.lane16;
        // Together with the next step this gives (lane10 & ~lane20) ^ lane20, which equals lane10
        // | lane20.
        this.state.lane4 = this.state.lane10 & ~this.state.lane20;
        this.state.lane4 = this.state.lane20 ^ this.state.lane4;
        this.state.lane4 = this.state.lane11 & this.state.lane4;
        this.state.lane4 = this.state.lane8 ^ this.state.lane4;
        // lane20 is narrowed in place only after every step above has read its lane8 & ~lane9
        // value. Moving this earlier would change those steps.
        this.state.lane20 = this.state.lane10 & this.state.lane20;
        this.state.lane20 = this.state.lane9 ^ this.state.lane20;
        this.state.lane20 = this.state.lane11 | this.state.lane20;
        this.state.lane20 = this.state.lane17 ^ this.state.lane20;
        this.state.lane17 = this.state.lane10 & this.state.lane8;
        this.state.lane17 = this.state.lane19 ^ this.state.lane17;
        this.state.lane0 = this.state.lane17 ^ this.state.lane0;
        // lane17 is overwritten as scratch. lane5 and lane26 are still the incoming values here;
        // both are reassigned much later, and every read of them must stay above those writes.
        this.state.lane17 = this.state.lane26 & this.state.lane5;
        this.state.lane27 = this.state.lane17 ^ this.state.lane27;
        this.state.lane27 = this.state.lane28 & this.state.lane27;
        this.state.lane27 = this.state.lane29 ^ this.state.lane27;
        this.state.lane30 = this.state.lane27 ^ this.state.lane30;
        this.state.lane27 = this.state.lane17 & ~this.state.lane31;
        this.state.lane27 = this.state.lane32 ^ this.state.lane27;
        this.state.lane27 = this.state.lane28 & ~this.state.lane27;
        this.state.lane27 = this.state.lane33 ^ this.state.lane27;
        this.state.lane27 = this.state.lane34 | this.state.lane27;
        this.state.lane27 = this.state.lane35 ^ this.state.lane27;
        this.state.lane36 = this.state.lane27 ^ this.state.lane36;
        this.state.lane37 = this.state.lane36 ^ this.state.lane37;
        this.state.lane22 = this.state.lane37 & ~this.state.lane22;
        this.state.lane22 = this.state.lane16 ^ this.state.lane22;
        this.state.lane22 = this.state.lane22 & this.state.lane38;
        this.state.lane14 = this.state.lane37 & ~this.state.lane14;
        this.state.lane14 = this.state.lane12 ^ this.state.lane14;
        this.state.lane12 = this.state.lane39 | this.state.lane37;
        this.state.lane12 = this.state.lane40 ^ this.state.lane12;
        this.state.lane12 = this.state.lane41 | this.state.lane12;
        this.state.lane16 = this.state.lane37 & this.state.lane42;
        this.state.lane16 = this.state.lane39 ^ this.state.lane16;
        this.state.lane16 = this.state.lane41 | this.state.lane16;
        this.state.lane39 = this.state.lane43 & ~this.state.lane37;
        this.state.lane39 = this.state.lane44 ^ this.state.lane39;
        this.state.lane16 = this.state.lane39 ^ this.state.lane16;
        this.state.lane16 = this.state.lane16 & ~this.state.lane45;
        // One of several steps that read a lane's own incoming value before replacing it; lanes
        // 48, 50, 51, 56, 61, 63, 64 and 67 follow the same pattern below.
        this.state.lane46 = this.state.lane46 | this.state.lane37;
        this.state.lane46 = this.state.lane47 ^ this.state.lane46;
        this.state.lane46 = this.state.lane41 | this.state.lane46;
        // Reads the lane7 value built in the first block, before lane7 is reused.
        this.state.lane7 = this.state.lane37 & this.state.lane7;
        this.state.lane7 = this.state.lane24 ^ this.state.lane7;
        this.state.lane48 = this.state.lane48 & ~this.state.lane37;
        this.state.lane48 = this.state.lane44 ^ this.state.lane48;
        this.state.lane49 = this.state.lane48 ^ this.state.lane49;
        this.state.lane50 = this.state.lane50 & ~this.state.lane37;
        this.state.lane50 = this.state.lane11 ^ this.state.lane50;
        this.state.lane50 = this.state.lane50 & ~this.state.lane41;
        this.state.lane51 = this.state.lane51 & ~this.state.lane37;
        this.state.lane51 = this.state.lane41 | this.state.lane51;
        this.state.lane15 = this.state.lane37 & ~this.state.lane15;
        this.state.lane15 = this.state.lane0 ^ this.state.lane15;
        this.state.lane15 = this.state.lane38 & ~this.state.lane15;
        this.state.lane15 = this.state.lane14 ^ this.state.lane15;
        // A computed value is XORed into a lane that still holds its incoming contents. Later
        // steps read the combined value, so this must come before them. Lanes 55, 57, 60, 62, 65,
        // 68, 71, 84, 85, 91, 115 and 139 are updated the same way below.
        this.state.lane52 = this.state.lane15 ^ this.state.lane52;
        this.state.lane53 = this.state.lane53 ^ this.state.lane37;
        this.state.lane54 = this.state.lane53 ^ this.state.lane54;
        this.state.lane4 = this.state.lane37 & ~this.state.lane4;
        this.state.lane4 = this.state.lane6 ^ this.state.lane4;
        this.state.lane22 = this.state.lane4 ^ this.state.lane22;
        this.state.lane55 = this.state.lane22 ^ this.state.lane55;
        this.state.lane56 = this.state.lane56 & ~this.state.lane37;
        this.state.lane56 = this.state.lane40 ^ this.state.lane56;
        this.state.lane12 = this.state.lane56 ^ this.state.lane12;
        this.state.lane12 = this.state.lane12 & ~this.state.lane45;
        this.state.lane12 = this.state.lane54 ^ this.state.lane12;
        this.state.lane57 = this.state.lane12 ^ this.state.lane57;
        this.state.lane12 = this.state.lane58 | this.state.lane57;
        this.state.lane18 = this.state.lane37 & this.state.lane18;
        this.state.lane18 = this.state.lane21 ^ this.state.lane18;
        this.state.lane18 = this.state.lane38 & ~this.state.lane18;
        this.state.lane59 = this.state.lane37 & this.state.lane59;
        this.state.lane59 = this.state.lane41 | this.state.lane59;
        this.state.lane25 = this.state.lane37 & ~this.state.lane25;
        this.state.lane25 = this.state.lane23 ^ this.state.lane25;
        this.state.lane25 = this.state.lane38 & this.state.lane25;
        this.state.lane25 = this.state.lane7 ^ this.state.lane25;
        this.state.lane60 = this.state.lane25 ^ this.state.lane60;
        this.state.lane20 = this.state.lane37 & ~this.state.lane20;
        this.state.lane20 = this.state.lane1 ^ this.state.lane20;
        this.state.lane18 = this.state.lane20 ^ this.state.lane18;
        // Reads lane3 before it is reassigned further down.
        this.state.lane18 = this.state.lane18 ^ this.state.lane3;
        this.state.lane61 = this.state.lane61 & ~this.state.lane37;
        this.state.lane61 = this.state.lane11 ^ this.state.lane61;
        this.state.lane50 = this.state.lane61 ^ this.state.lane50;
        this.state.lane50 = this.state.lane45 | this.state.lane50;
        this.state.lane50 = this.state.lane49 ^ this.state.lane50;
        this.state.lane62 = this.state.lane50 ^ this.state.lane62;
        // lane50 and lane49 start from the same lane52 | lane62, and the next step turns lane49
        // into lane52 & ~lane62. For example, lane52 = 0b1100 and lane62 = 0b1010 give 0b1110 ^
        // 0b1010 = 0b0100.
        this.state.lane50 = this.state.lane52 | this.state.lane62;
        this.state.lane49 = this.state.lane52 | this.state.lane62;
        this.state.lane49 = this.state.lane62 ^ this.state.lane49;
        // lane61, lane20 and lane1 all start equal to lane62 & ~lane52. Each is then combined with
        // different lanes further down.
        this.state.lane61 = this.state.lane62 & ~this.state.lane52;
        this.state.lane20 = this.state.lane62 & ~this.state.lane52;
        this.state.lane1 = this.state.lane62 & ~this.state.lane52;
        this.state.lane63 = this.state.lane63 | this.state.lane37;
        this.state.lane63 = this.state.lane43 ^ this.state.lane63;
        this.state.lane46 = this.state.lane63 ^ this.state.lane46;
        this.state.lane64 = this.state.lane64 | this.state.lane37;
        this.state.lane59 = this.state.lane64 ^ this.state.lane59;
        this.state.lane59 = this.state.lane45 | this.state.lane59;
        this.state.lane59 = this.state.lane46 ^ this.state.lane59;
        this.state.lane65 = this.state.lane59 ^ this.state.lane65;
        this.state.lane59 = this.state.lane65 & ~this.state.lane66;
        this.state.lane67 = this.state.lane67 | this.state.lane37;
        this.state.lane67 = this.state.lane47 ^ this.state.lane67;
        this.state.lane51 = this.state.lane67 ^ this.state.lane51;
        this.state.lane16 = this.state.lane51 ^ this.state.lane16;
        this.state.lane68 = this.state.lane16 ^ this.state.lane68;
        this.state.lane16 = this.state.lane60 & ~this.state.lane68;
        // Both lane51 here and lane17 two steps on start from lane17 & ~lane31. This read must
        // stay above the step that overwrites lane17.
        this.state.lane51 = this.state.lane17 & ~this.state.lane31;
        this.state.lane51 = this.state.lane28 & this.state.lane51;
        this.state.lane17 = this.state.lane17 & ~this.state.lane31;
        this.state.lane17 = this.state.lane69 ^ this.state.lane17;
        this.state.lane51 = this.state.lane17 ^ this.state.lane51;
        this.state.lane51 = this.state.lane34 | this.state.lane51;
        this.state.lane51 = this.state.lane70 ^ this.state.lane51;
        this.state.lane2 = this.state.lane51 ^ this.state.lane2;
        this.state.lane71 = this.state.lane2 ^ this.state.lane71;
        // lane2 was just folded into lane71, so it is free to be reused as scratch.
        this.state.lane2 = this.state.lane72 | this.state.lane71;
        this.state.lane51 = this.state.lane73 | this.state.lane71;
        // lane70 and lane69 both start as lane51 & ~lane74.
        this.state.lane70 = this.state.lane51 & ~this.state.lane74;
        this.state.lane17 = this.state.lane72 | this.state.lane51;
        this.state.lane69 = this.state.lane51 & ~this.state.lane74;
        this.state.lane67 = this.state.lane51 & ~this.state.lane73;
        this.state.lane47 = this.state.lane74 | this.state.lane51;
        this.state.lane46 = this.state.lane71 ^ this.state.lane73;
        // This lane64 is consumed when lane75 is built. After that lane64 is recomputed from the
        // same expression and changed differently.
        this.state.lane64 = this.state.lane74 | this.state.lane46;
        this.state.lane64 = this.state.lane71 ^ this.state.lane64;
        this.state.lane63 = this.state.lane46 & ~this.state.lane72;
        this.state.lane75 = this.state.lane46 ^ this.state.lane75;
        this.state.lane75 = this.state.lane75 & ~this.state.lane72;
        this.state.lane75 = this.state.lane64 ^ this.state.lane75;
        this.state.lane64 = this.state.lane74 | this.state.lane46;
        // (lane74 | lane46) ^ lane46 reduces to lane74 & ~lane46.
        this.state.lane64 = this.state.lane46 ^ this.state.lane64;
        this.state.lane17 = this.state.lane64 ^ this.state.lane17;
        this.state.lane17 = this.state.lane76 | this.state.lane17;
        this.state.lane17 = this.state.lane75 ^ this.state.lane17;
        this.state.lane17 = this.state.lane17 & ~this.state.lane77;
        this.state.lane75 = this.state.lane46 ^ this.state.lane74;
        this.state.lane64 = this.state.lane78 & this.state.lane71;
        this.state.lane43 = this.state.lane71 ^ this.state.lane76;
        this.state.lane25 = this.state.lane43 ^ this.state.lane78;
        this.state.lane7 = this.state.lane76 | this.state.lane71;
        this.state.lane23 = this.state.lane78 & ~this.state.lane7;
        this.state.lane79 = this.state.lane23 ^ this.state.lane79;
        this.state.lane79 = this.state.lane80 & ~this.state.lane79;
        this.state.lane7 = this.state.lane78 & ~this.state.lane7;
        this.state.lane23 = this.state.lane71 & ~this.state.lane73;
        this.state.lane21 = this.state.lane23 & ~this.state.lane74;
        this.state.lane21 = this.state.lane67 ^ this.state.lane21;
        this.state.lane21 = this.state.lane72 | this.state.lane21;
        this.state.lane69 = this.state.lane23 ^ this.state.lane69;
        this.state.lane69 = this.state.lane69 & ~this.state.lane72;
        this.state.lane54 = this.state.lane23 & ~this.state.lane74;
        this.state.lane54 = this.state.lane71 ^ this.state.lane54;
        this.state.lane21 = this.state.lane54 ^ this.state.lane21;
        this.state.lane23 = this.state.lane23 & ~this.state.lane74;
        this.state.lane23 = this.state.lane46 ^ this.state.lane23;
        this.state.lane81 = this.state.lane23 ^ this.state.lane81;
        this.state.lane81 = this.state.lane81 & ~this.state.lane76;
        this.state.lane81 = this.state.lane21 ^ this.state.lane81;
        this.state.lane81 = this.state.lane81 | this.state.lane77;
        this.state.lane21 = this.state.lane71 & this.state.lane73;
        this.state.lane23 = this.state.lane73 & ~this.state.lane21;
        this.state.lane46 = this.state.lane74 | this.state.lane23;
        this.state.lane46 = this.state.lane67 ^ this.state.lane46;
        this.state.lane46 = this.state.lane46 & ~this.state.lane72;
        this.state.lane67 = this.state.lane74 | this.state.lane23;
        this.state.lane2 = this.state.lane67 ^ this.state.lane2;
        this.state.lane2 = this.state.lane2 & ~this.state.lane76;
        this.state.lane67 = this.state.lane72 | this.state.lane67;
        this.state.lane67 = this.state.lane75 ^ this.state.lane67;
        this.state.lane47 = this.state.lane23 ^ this.state.lane47;
        this.state.lane63 = this.state.lane47 ^ this.state.lane63;
        this.state.lane63 = this.state.lane63 & ~this.state.lane76;
        this.state.lane47 = this.state.lane47 & ~this.state.lane72;
        this.state.lane47 = this.state.lane71 ^ this.state.lane47;
        this.state.lane63 = this.state.lane47 ^ this.state.lane63;
        this.state.lane63 = this.state.lane77 | this.state.lane63;
        this.state.lane47 = this.state.lane21 & ~this.state.lane74;
        this.state.lane47 = this.state.lane21 ^ this.state.lane47;
        this.state.lane47 = this.state.lane47 & ~this.state.lane72;
        this.state.lane70 = this.state.lane21 ^ this.state.lane70;
        this.state.lane70 = this.state.lane70 ^ this.state.lane72;
        this.state.lane23 = this.state.lane74 | this.state.lane21;
        this.state.lane23 = this.state.lane51 ^ this.state.lane23;
        this.state.lane69 = this.state.lane23 ^ this.state.lane69;
        this.state.lane21 = this.state.lane21 & ~this.state.lane74;
        this.state.lane21 = this.state.lane71 ^ this.state.lane21;
        this.state.lane47 = this.state.lane21 ^ this.state.lane47;
        this.state.lane47 = this.state.lane47 & ~this.state.lane76;
        this.state.lane47 = this.state.lane70 ^ this.state.lane47;
        this.state.lane63 = this.state.lane47 ^ this.state.lane63;
        this.state.lane26 = this.state.lane63 ^ this.state.lane26;
        this.state.lane63 = this.state.lane73 & ~this.state.lane71;
        this.state.lane82 = this.state.lane63 ^ this.state.lane82;
        this.state.lane83 = this.state.lane82 ^ this.state.lane83;
        this.state.lane83 = this.state.lane76 | this.state.lane83;
        this.state.lane83 = this.state.lane69 ^ this.state.lane83;
        this.state.lane81 = this.state.lane83 ^ this.state.lane81;
        // lane84 must be updated before lane81 is reused, because the group that follows reads the
        // new lane84.
        this.state.lane84 = this.state.lane81 ^ this.state.lane84;
        // lane81, lane69, lane21, lane23 and lane51 all start as lane84 | lane57. lane83 and
        // lane70 both start as lane57 & ~lane84.
        this.state.lane81 = this.state.lane84 | this.state.lane57;
        this.state.lane83 = this.state.lane57 & ~this.state.lane84;
        this.state.lane69 = this.state.lane84 | this.state.lane57;
        this.state.lane47 = this.state.lane58 & this.state.lane69;
        this.state.lane47 = this.state.lane83 ^ this.state.lane47;
        this.state.lane47 = this.state.lane55 | this.state.lane47;
        this.state.lane69 = this.state.lane69 & ~this.state.lane55;
        this.state.lane70 = this.state.lane57 & ~this.state.lane84;
        this.state.lane21 = this.state.lane84 | this.state.lane57;
        this.state.lane23 = this.state.lane84 | this.state.lane57;
        this.state.lane51 = this.state.lane84 | this.state.lane57;
        // (lane84 | lane57) ^ lane57 reduces to lane84 & ~lane57.
        this.state.lane51 = this.state.lane57 ^ this.state.lane51;
        this.state.lane46 = this.state.lane82 ^ this.state.lane46;
        this.state.lane46 = this.state.lane46 ^ this.state.lane76;
        this.state.lane17 = this.state.lane46 ^ this.state.lane17;
        this.state.lane85 = this.state.lane17 ^ this.state.lane85;
        this.state.lane17 = this.state.lane85 ^ this.state.lane62;
        this.state.lane20 = this.state.lane17 ^ this.state.lane20;
        this.state.lane46 = this.state.lane17 & ~this.state.lane52;
        this.state.lane46 = this.state.lane85 ^ this.state.lane46;
        this.state.lane82 = this.state.lane17 ^ this.state.lane52;
        this.state.lane75 = this.state.lane85 & this.state.lane62;
        this.state.lane50 = this.state.lane75 ^ this.state.lane50;
        this.state.lane75 = this.state.lane62 & ~this.state.lane85;
        // lane62 & ~(lane62 & ~lane85) reduces to lane62 & lane85.
        this.state.lane54 = this.state.lane62 & ~this.state.lane75;
        this.state.lane56 = this.state.lane75 & ~this.state.lane52;
        this.state.lane56 = this.state.lane62 ^ this.state.lane56;
        this.state.lane40 = this.state.lane75 ^ this.state.lane52;
        this.state.lane22 = this.state.lane75 & ~this.state.lane52;
        this.state.lane22 = this.state.lane85 ^ this.state.lane22;
        this.state.lane4 = this.state.lane85 & ~this.state.lane62;
        this.state.lane61 = this.state.lane4 ^ this.state.lane61;
        this.state.lane6 = this.state.lane52 | this.state.lane4;
        // (lane52 | lane4) ^ lane4 reduces to lane52 & ~lane4.
        this.state.lane6 = this.state.lane4 ^ this.state.lane6;
        this.state.lane53 = this.state.lane52 | this.state.lane4;
        this.state.lane15 = this.state.lane4 & ~this.state.lane52;
        this.state.lane4 = this.state.lane62 | this.state.lane4;
        this.state.lane14 = this.state.lane4 & ~this.state.lane52;
        this.state.lane4 = this.state.lane4 & ~this.state.lane52;
        this.state.lane4 = this.state.lane54 ^ this.state.lane4;
        this.state.lane0 = this.state.lane62 | this.state.lane85;
        this.state.lane14 = this.state.lane0 ^ this.state.lane14;
        this.state.lane48 = this.state.lane52 | this.state.lane0;
        this.state.lane48 = this.state.lane17 ^ this.state.lane48;
        this.state.lane63 = this.state.lane63 & ~this.state.lane72;
        this.state.lane2 = this.state.lane63 ^ this.state.lane2;
        this.state.lane2 = this.state.lane77 | this.state.lane2;
        this.state.lane63 = this.state.lane76 | this.state.lane63;
        this.state.lane63 = this.state.lane67 ^ this.state.lane63;
        this.state.lane2 = this.state.lane63 ^ this.state.lane2;
        this.state.lane86 = this.state.lane2 ^ this.state.lane86;
        this.state.lane2 = this.state.lane71 & this.state.lane76;
        this.state.lane64 = this.state.lane2 ^ this.state.lane64;
        this.state.lane2 = this.state.lane78 & this.state.lane2;
        this.state.lane63 = this.state.lane76 & ~this.state.lane71;
        this.state.lane67 = this.state.lane63 | this.state.lane9;
        this.state.lane67 = this.state.lane64 ^ this.state.lane67;
        this.state.lane67 = this.state.lane80 & ~this.state.lane67;
        // This reduces to lane76 & lane71, the same value lane2 took a few steps up.
        this.state.lane64 = this.state.lane76 & ~this.state.lane63;
        this.state.lane44 = this.state.lane64 & ~this.state.lane9;
        this.state.lane24 = this.state.lane78 & ~this.state.lane64;
        this.state.lane24 = this.state.lane71 ^ this.state.lane24;
        this.state.lane64 = this.state.lane9 | this.state.lane64;
        this.state.lane64 = this.state.lane71 ^ this.state.lane64;
        this.state.lane64 = this.state.lane80 & ~this.state.lane64;
        this.state.lane39 = this.state.lane78 & this.state.lane63;
        this.state.lane87 = this.state.lane63 ^ this.state.lane87;
        this.state.lane87 = this.state.lane87 | this.state.lane9;
        this.state.lane87 = this.state.lane24 ^ this.state.lane87;
        this.state.lane24 = this.state.lane78 & this.state.lane63;
        this.state.lane2 = this.state.lane63 ^ this.state.lane2;
        this.state.lane36 = this.state.lane71 & ~this.state.lane76;
        this.state.lane27 = this.state.lane78 & this.state.lane36;
        this.state.lane27 = this.state.lane63 ^ this.state.lane27;
        this.state.lane63 = this.state.lane27 | this.state.lane9;
        this.state.lane63 = this.state.lane88 ^ this.state.lane63;
        this.state.lane27 = this.state.lane27 | this.state.lane9;
        this.state.lane27 = this.state.lane2 ^ this.state.lane27;
        this.state.lane67 = this.state.lane27 ^ this.state.lane67;
        this.state.lane67 = this.state.lane67 & ~this.state.lane38;
        this.state.lane24 = this.state.lane36 ^ this.state.lane24;
        this.state.lane7 = this.state.lane36 ^ this.state.lane7;
        this.state.lane27 = this.state.lane9 | this.state.lane7;
        this.state.lane27 = this.state.lane25 ^ this.state.lane27;
        this.state.lane64 = this.state.lane27 ^ this.state.lane64;
        this.state.lane44 = this.state.lane7 ^ this.state.lane44;
        this.state.lane44 = this.state.lane80 & ~this.state.lane44;
        this.state.lane44 = this.state.lane87 ^ this.state.lane44;
        this.state.lane7 = this.state.lane80 & this.state.lane7;
        this.state.lane7 = this.state.lane89 ^ this.state.lane7;
        this.state.lane7 = this.state.lane38 | this.state.lane7;
        this.state.lane7 = this.state.lane44 ^ this.state.lane7;
        this.state.lane90 = this.state.lane7 ^ this.state.lane90;
        this.state.lane36 = this.state.lane76 | this.state.lane36;
        this.state.lane7 = this.state.lane36 & ~this.state.lane9;
        this.state.lane7 = this.state.lane24 ^ this.state.lane7;
        this.state.lane7 = this.state.lane80 & ~this.state.lane7;
        this.state.lane7 = this.state.lane63 ^ this.state.lane7;
        this.state.lane7 = this.state.lane38 & ~this.state.lane7;
        this.state.lane7 = this.state.lane64 ^ this.state.lane7;
        this.state.lane91 = this.state.lane7 ^ this.state.lane91;
        this.state.lane7 = this.state.lane65 & this.state.lane91;
        this.state.lane63 = this.state.lane91 ^ this.state.lane66;
        this.state.lane7 = this.state.lane63 ^ this.state.lane7;
        this.state.lane24 = this.state.lane65 & ~this.state.lane63;
        this.state.lane24 = this.state.lane91 ^ this.state.lane24;
        this.state.lane44 = this.state.lane65 & ~this.state.lane91;
        this.state.lane89 = this.state.lane65 & ~this.state.lane91;
        this.state.lane87 = this.state.lane91 & ~this.state.lane52;
        // lane91 & ~(lane91 & ~lane52) reduces to lane91 & lane52, so lane27 and lane2 are equal
        // at this point.
        this.state.lane27 = this.state.lane91 & ~this.state.lane87;
        this.state.lane2 = this.state.lane52 & this.state.lane91;
        this.state.lane88 = this.state.lane91 & ~this.state.lane66;
        // lane35 and lane33 start equal. lane35 is later XORed with lane19 and lane33 with
        // lane101.
        this.state.lane35 = this.state.lane65 & this.state.lane88;
        this.state.lane33 = this.state.lane65 & this.state.lane88;
        this.state.lane32 = this.state.lane88 | this.state.lane66;
        this.state.lane29 = this.state.lane65 & this.state.lane32;
        this.state.lane29 = this.state.lane88 ^ this.state.lane29;
        this.state.lane32 = this.state.lane65 & this.state.lane32;
        this.state.lane19 = this.state.lane66 & this.state.lane91;
        this.state.lane35 = this.state.lane19 ^ this.state.lane35;
        this.state.lane13 = this.state.lane65 & this.state.lane19;
        this.state.lane89 = this.state.lane19 ^ this.state.lane89;
        this.state.lane19 = this.state.lane65 & ~this.state.lane91;
        this.state.lane19 = this.state.lane63 ^ this.state.lane19;
        this.state.lane92 = this.state.lane52 & ~this.state.lane91;
        this.state.lane93 = this.state.lane91 | this.state.lane92;
        this.state.lane94 = this.state.lane66 & ~this.state.lane91;
        this.state.lane95 = this.state.lane65 & this.state.lane94;
        this.state.lane95 = this.state.lane63 ^ this.state.lane95;
        this.state.lane96 = this.state.lane65 & this.state.lane94;
        this.state.lane97 = this.state.lane66 & ~this.state.lane94;
        this.state.lane59 = this.state.lane97 ^ this.state.lane59;
        this.state.lane98 = this.state.lane65 & ~this.state.lane97;
        this.state.lane98 = this.state.lane66 ^ this.state.lane98;
        this.state.lane13 = this.state.lane97 ^ this.state.lane13;
        this.state.lane94 = this.state.lane65 & this.state.lane94;
        this.state.lane94 = this.state.lane66 ^ this.state.lane94;
        this.state.lane99 = this.state.lane52 ^ this.state.lane91;
        this.state.lane100 = this.state.lane65 & ~this.state.lane91;
        // (lane65 & ~lane91) ^ lane91 reduces to lane65 | lane91.
        this.state.lane100 = this.state.lane91 ^ this.state.lane100;
        this.state.lane101 = this.state.lane91 | this.state.lane66;
        this.state.lane44 = this.state.lane101 ^ this.state.lane44;
        this.state.lane102 = this.state.lane65 & ~this.state.lane101;
        this.state.lane102 = this.state.lane63 ^ this.state.lane102;
        this.state.lane96 = this.state.lane101 ^ this.state.lane96;
        this.state.lane33 = this.state.lane101 ^ this.state.lane33;
        this.state.lane101 = this.state.lane65 & ~this.state.lane91;
        this.state.lane101 = this.state.lane66 ^ this.state.lane101;
        this.state.lane63 = this.state.lane78 & this.state.lane36;
        this.state.lane63 = this.state.lane9 & this.state.lane63;
        this.state.lane63 = this.state.lane25 ^ this.state.lane63;
        this.state.lane103 = this.state.lane63 ^ this.state.lane103;
        this.state.lane67 = this.state.lane103 ^ this.state.lane67;
        this.state.lane104 = this.state.lane67 ^ this.state.lane104;
        this.state.lane36 = this.state.lane78 & this.state.lane36;
        this.state.lane36 = this.state.lane43 ^ this.state.lane36;
        this.state.lane36 = this.state.lane36 | this.state.lane9;
        this.state.lane36 = this.state.lane39 ^ this.state.lane36;
        this.state.lane79 = this.state.lane36 ^ this.state.lane79;
        this.state.lane79 = this.state.lane38 | this.state.lane79;
        this.state.lane79 = this.state.lane64 ^ this.state.lane79;
        this.state.lane79 = this.state.lane79 ^ this.state.lane31;
        this.state.lane105 = this.state.lane105 & ~this.state.lane5;
        this.state.lane105 = this.state.lane106 ^ this.state.lane105;
        this.state.lane105 = this.state.lane107 & ~this.state.lane105;
        this.state.lane105 = this.state.lane108 ^ this.state.lane105;
        this.state.lane109 = this.state.lane105 ^ this.state.lane109;
        // lane105 holds lane109 & lane110 and is read by the steps below before it is overwritten
        // at the end of this group. Those reads must stay above that write.
        this.state.lane105 = this.state.lane109 & this.state.lane110;
        // lane110 & ~(lane109 & lane110) reduces to lane110 & ~lane109.
        this.state.lane108 = this.state.lane110 & ~this.state.lane105;
        this.state.lane107 = this.state.lane111 & this.state.lane105;
        // (lane111 & lane105) ^ lane105 reduces to lane105 & ~lane111.
        this.state.lane107 = this.state.lane105 ^ this.state.lane107;
        this.state.lane106 = this.state.lane111 & ~this.state.lane105;
        // (lane111 & ~lane105) ^ lane105 equals lane111 | lane105. With lane111 = 0b1100 and
        // lane105 = 0b1010: 0b0100 ^ 0b1010 = 0b1110.
        this.state.lane106 = this.state.lane105 ^ this.state.lane106;
        this.state.lane106 = this.state.lane112 & this.state.lane106;
        // lane64, lane108 and the new lane105 all start as lane111 & ~(lane109 & lane110).
        this.state.lane64 = this.state.lane111 & ~this.state.lane105;
        this.state.lane64 = this.state.lane108 ^ this.state.lane64;
        this.state.lane64 = this.state.lane112 & ~this.state.lane64;
        this.state.lane108 = this.state.lane111 & ~this.state.lane105;
        this.state.lane36 = this.state.lane111 & this.state.lane105;
        this.state.lane105 = this.state.lane111 & ~this.state.lane105;
        this.state.lane39 = this.state.lane109 ^ this.state.lane110;
        this.state.lane43 = this.state.lane112 & ~this.state.lane39;
        this.state.lane43 = this.state.lane107 ^ this.state.lane43;
        this.state.lane43 = this.state.lane113 | this.state.lane43;
        this.state.lane36 = this.state.lane39 ^ this.state.lane36;
        this.state.lane106 = this.state.lane36 ^ this.state.lane106;
        this.state.lane36 = this.state.lane112 & ~this.state.lane39;
        this.state.lane107 = this.state.lane111 & this.state.lane39;
        this.state.lane107 = this.state.lane110 ^ this.state.lane107;
        this.state.lane64 = this.state.lane107 ^ this.state.lane64;
        this.state.lane107 = this.state.lane111 & this.state.lane39;
        this.state.lane107 = this.state.lane109 ^ this.state.lane107;
        this.state.lane67 = this.state.lane112 & ~this.state.lane107;
        this.state.lane67 = this.state.lane109 ^ this.state.lane67;
        this.state.lane67 = this.state.lane67 & ~this.state.lane113;
        this.state.lane103 = this.state.lane112 & ~this.state.lane107;
        this.state.lane103 = this.state.lane108 ^ this.state.lane103;
        this.state.lane103 = this.state.lane113 | this.state.lane103;
        this.state.lane103 = this.state.lane106 ^ this.state.lane103;
        this.state.lane106 = this.state.lane109 | this.state.lane110;
        this.state.lane108 = this.state.lane111 & this.state.lane106;
        this.state.lane108 = this.state.lane110 ^ this.state.lane108;
        this.state.lane108 = this.state.lane112 | this.state.lane108;
        this.state.lane108 = this.state.lane107 ^ this.state.lane108;
        this.state.lane43 = this.state.lane108 ^ this.state.lane43;
        // lane108 must read lane43 before the next step widens lane43 with lane114.
        this.state.lane108 = this.state.lane114 & this.state.lane43;
        this.state.lane43 = this.state.lane43 | this.state.lane114;
        this.state.lane107 = this.state.lane111 & ~this.state.lane106;
        this.state.lane107 = this.state.lane39 ^ this.state.lane107;
        this.state.lane36 = this.state.lane107 ^ this.state.lane36;
        this.state.lane36 = this.state.lane36 & ~this.state.lane113;
        this.state.lane36 = this.state.lane64 ^ this.state.lane36;
        this.state.lane64 = this.state.lane36 & ~this.state.lane114;
        this.state.lane64 = this.state.lane103 ^ this.state.lane64;
        this.state.lane115 = this.state.lane64 ^ this.state.lane115;
        this.state.lane64 = this.state.lane115 & ~this.state.lane19;
        this.state.lane64 = this.state.lane24 ^ this.state.lane64;
        this.state.lane64 = this.state.lane84 | this.state.lane64;
        this.state.lane97 = this.state.lane115 & ~this.state.lane97;
        this.state.lane97 = this.state.lane32 ^ this.state.lane97;
        this.state.lane29 = this.state.lane29 | this.state.lane115;
        this.state.lane29 = this.state.lane98 ^ this.state.lane29;
        this.state.lane32 = this.state.lane115 & this.state.lane33;
        this.state.lane32 = this.state.lane59 ^ this.state.lane32;
        this.state.lane101 = this.state.lane115 & this.state.lane101;
        this.state.lane101 = this.state.lane102 ^ this.state.lane101;
        this.state.lane101 = this.state.lane84 | this.state.lane101;
        this.state.lane24 = this.state.lane66 & ~this.state.lane115;
        this.state.lane24 = this.state.lane35 ^ this.state.lane24;
        this.state.lane107 = this.state.lane115 & ~this.state.lane33;
        this.state.lane107 = this.state.lane19 ^ this.state.lane107;
        this.state.lane107 = this.state.lane107 & ~this.state.lane84;
        this.state.lane107 = this.state.lane32 ^ this.state.lane107;
        this.state.lane32 = this.state.lane115 & this.state.lane35;
        this.state.lane32 = this.state.lane35 ^ this.state.lane32;
        this.state.lane32 = this.state.lane84 | this.state.lane32;
        this.state.lane32 = this.state.lane97 ^ this.state.lane32;
        this.state.lane96 = this.state.lane115 & ~this.state.lane96;
        this.state.lane96 = this.state.lane91 ^ this.state.lane96;
        this.state.lane96 = this.state.lane96 & ~this.state.lane84;
        this.state.lane96 = this.state.lane29 ^ this.state.lane96;
        this.state.lane89 = this.state.lane115 & this.state.lane89;
        this.state.lane89 = this.state.lane98 ^ this.state.lane89;
        this.state.lane89 = this.state.lane89 & ~this.state.lane84;
        this.state.lane98 = this.state.lane44 | this.state.lane115;
        this.state.lane98 = this.state.lane33 ^ this.state.lane98;
        this.state.lane98 = this.state.lane98 & ~this.state.lane84;
        this.state.lane98 = this.state.lane24 ^ this.state.lane98;
        this.state.lane44 = this.state.lane115 & ~this.state.lane44;
        this.state.lane44 = this.state.lane100 ^ this.state.lane44;
        this.state.lane89 = this.state.lane44 ^ this.state.lane89;
        this.state.lane7 = this.state.lane115 & ~this.state.lane7;
        this.state.lane7 = this.state.lane88 ^ this.state.lane7;
        this.state.lane64 = this.state.lane7 ^ this.state.lane64;
        this.state.lane100 = this.state.lane115 & this.state.lane100;
        this.state.lane100 = this.state.lane102 ^ this.state.lane100;
        this.state.lane101 = this.state.lane100 ^ this.state.lane101;
        this.state.lane94 = this.state.lane94 & ~this.state.lane115;
        this.state.lane94 = this.state.lane59 ^ this.state.lane94;
        this.state.lane94 = this.state.lane84 | this.state.lane94;
        this.state.lane13 = this.state.lane115 & ~this.state.lane13;
        this.state.lane13 = this.state.lane95 ^ this.state.lane13;
        this.state.lane94 = this.state.lane13 ^ this.state.lane94;
        this.state.lane36 = this.state.lane114 & ~this.state.lane36;
        this.state.lane36 = this.state.lane103 ^ this.state.lane36;
        this.state.lane116 = this.state.lane36 ^ this.state.lane116;
        this.state.lane105 = this.state.lane106 ^ this.state.lane105;
        this.state.lane117 = this.state.lane105 ^ this.state.lane117;
        this.state.lane67 = this.state.lane117 ^ this.state.lane67;
        this.state.lane43 = this.state.lane67 ^ this.state.lane43;
        this.state.lane118 = this.state.lane43 ^ this.state.lane118;
        this.state.lane108 = this.state.lane67 ^ this.state.lane108;
        // Reads lane5 before it is reassigned. The same holds for the two lane31 steps below.
        this.state.lane108 = this.state.lane108 ^ this.state.lane5;
        this.state.lane67 = this.state.lane26 & this.state.lane108;
        this.state.lane67 = this.state.lane108 ^ this.state.lane67;
        this.state.lane43 = this.state.lane26 & this.state.lane108;
        this.state.lane117 = this.state.lane26 & ~this.state.lane108;
        this.state.lane31 = this.state.lane31 | this.state.lane5;
        // (lane31 | lane5) ^ lane5 reduces to lane31 & ~lane5.
        this.state.lane31 = this.state.lane5 ^ this.state.lane31;
        this.state.lane119 = this.state.lane31 ^ this.state.lane119;
        this.state.lane119 = this.state.lane119 & ~this.state.lane34;
        this.state.lane119 = this.state.lane120 ^ this.state.lane119;
        this.state.lane119 = this.state.lane119 & ~this.state.lane3;
        this.state.lane119 = this.state.lane30 ^ this.state.lane119;
        this.state.lane121 = this.state.lane119 ^ this.state.lane121;
        // With the next step, lane122 becomes lane114 & ~(lane122 & ~lane121).
        this.state.lane122 = this.state.lane122 & ~this.state.lane121;
        this.state.lane122 = this.state.lane114 & ~this.state.lane122;
        this.state.lane119 = this.state.lane121 & this.state.lane123;
        this.state.lane119 = this.state.lane124 ^ this.state.lane119;
        this.state.lane122 = this.state.lane119 ^ this.state.lane122;
        this.state.lane125 = this.state.lane121 & this.state.lane125;
        this.state.lane125 = this.state.lane126 ^ this.state.lane125;
        this.state.lane125 = this.state.lane114 & this.state.lane125;
        this.state.lane119 = this.state.lane121 & ~this.state.lane127;
        this.state.lane119 = this.state.lane128 ^ this.state.lane119;
        this.state.lane119 = this.state.lane114 & ~this.state.lane119;
        this.state.lane128 = this.state.lane121 & ~this.state.lane129;
        this.state.lane128 = this.state.lane130 ^ this.state.lane128;
        this.state.lane131 = this.state.lane121 & ~this.state.lane131;
        this.state.lane131 = this.state.lane132 ^ this.state.lane131;
        this.state.lane133 = this.state.lane121 & ~this.state.lane133;
        this.state.lane133 = this.state.lane134 ^ this.state.lane133;
        this.state.lane133 = this.state.lane114 & ~this.state.lane133;
        // lane123 was already read with its incoming value. Its replacement happens only after
        // that read.
        this.state.lane123 = this.state.lane123 | this.state.lane121;
        this.state.lane123 = this.state.lane129 ^ this.state.lane123;
        this.state.lane119 = this.state.lane123 ^ this.state.lane119;
        this.state.lane119 = this.state.lane119 & ~this.state.lane135;
        this.state.lane119 = this.state.lane122 ^ this.state.lane119;
        // lane28 is read earlier with its incoming value and from here on with this updated one.
        this.state.lane28 = this.state.lane119 ^ this.state.lane28;
        this.state.lane119 = this.state.lane26 & this.state.lane28;
        this.state.lane122 = this.state.lane28 & ~this.state.lane108;
        this.state.lane123 = this.state.lane122 ^ this.state.lane26;
        this.state.lane122 = this.state.lane26 & this.state.lane122;
        this.state.lane134 = this.state.lane108 & ~this.state.lane28;
        this.state.lane117 = this.state.lane134 ^ this.state.lane117;
        this.state.lane132 = this.state.lane26 & this.state.lane134;
        // (lane26 & lane134) ^ lane134 reduces to lane134 & ~lane26.
        this.state.lane132 = this.state.lane134 ^ this.state.lane132;
        this.state.lane43 = this.state.lane28 ^ this.state.lane43;
        this.state.lane124 = this.state.lane28 | this.state.lane108;
        this.state.lane30 = this.state.lane124 & ~this.state.lane108;
        this.state.lane120 = this.state.lane26 & ~this.state.lane30;
        // This is the first write to lane5 in the method, and every earlier read of lane5 depends
        // on that. The next step turns it into (lane26 & ~lane124) ^ lane124, which equals lane26
        // | lane124.
        this.state.lane5 = this.state.lane26 & ~this.state.lane124;
        this.state.lane5 = this.state.lane124 ^ this.state.lane5;
        this.state.lane105 = this.state.lane28 & this.state.lane108;
        this.state.lane106 = this.state.lane26 & ~this.state.lane105;
        this.state.lane36 = this.state.lane26 & this.state.lane105;
        this.state.lane36 = this.state.lane105 ^ this.state.lane36;
        this.state.lane103 = this.state.lane108 & ~this.state.lane105;
        this.state.lane106 = this.state.lane103 ^ this.state.lane106;
        // lane13, lane95 and the rewritten lane103 all start as lane26 & ~lane103. Both readers
        // must run before lane103 overwrites itself.
        this.state.lane13 = this.state.lane26 & ~this.state.lane103;
        this.state.lane13 = this.state.lane134 ^ this.state.lane13;
        this.state.lane95 = this.state.lane26 & ~this.state.lane103;
        this.state.lane95 = this.state.lane124 ^ this.state.lane95;
        this.state.lane103 = this.state.lane26 & ~this.state.lane103;
        this.state.lane103 = this.state.lane79 & ~this.state.lane103;
        this.state.lane59 = this.state.lane26 & this.state.lane105;
        this.state.lane59 = this.state.lane124 ^ this.state.lane59;
        this.state.lane100 = this.state.lane28 ^ this.state.lane108;
        this.state.lane102 = this.state.lane26 & this.state.lane28;
        this.state.lane102 = this.state.lane134 ^ this.state.lane102;
        this.state.lane127 = this.state.lane127 | this.state.lane121;
        this.state.lane127 = this.state.lane136 ^ this.state.lane127;
        this.state.lane133 = this.state.lane127 ^ this.state.lane133;
        this.state.lane137 = this.state.lane137 & ~this.state.lane121;
        this.state.lane137 = this.state.lane114 & ~this.state.lane137;
        this.state.lane137 = this.state.lane131 ^ this.state.lane137;
        this.state.lane138 = this.state.lane121 | this.state.lane138;
        this.state.lane138 = this.state.lane130 ^ this.state.lane138;
        this.state.lane125 = this.state.lane138 ^ this.state.lane125;
        this.state.lane125 = this.state.lane125 & ~this.state.lane135;
        this.state.lane125 = this.state.lane133 ^ this.state.lane125;
        this.state.lane139 = this.state.lane125 ^ this.state.lane139;
        this.state.lane125 = this.state.lane52 & ~this.state.lane139;
        this.state.lane125 = this.state.lane2 ^ this.state.lane125;
        this.state.lane125 = this.state.lane125 & ~this.state.lane86;
        this.state.lane133 = this.state.lane93 & ~this.state.lane139;
        this.state.lane133 = this.state.lane86 | this.state.lane133;
        this.state.lane0 = this.state.lane0 | this.state.lane139;
        this.state.lane0 = this.state.lane49 ^ this.state.lane0;
        this.state.lane0 = this.state.lane116 & this.state.lane0;
        this.state.lane22 = this.state.lane22 & ~this.state.lane139;
        this.state.lane22 = this.state.lane53 ^ this.state.lane22;
        this.state.lane53 = this.state.lane139 & ~this.state.lane93;
        // (lane139 & ~lane93) ^ lane93 reduces to lane139 | lane93.
        this.state.lane53 = this.state.lane93 ^ this.state.lane53;
        this.state.lane53 = this.state.lane86 | this.state.lane53;
        this.state.lane15 = this.state.lane15 & ~this.state.lane139;
        this.state.lane15 = this.state.lane85 ^ this.state.lane15;
        this.state.lane15 = this.state.lane15 & this.state.lane116;
        this.state.lane50 = this.state.lane50 | this.state.lane139;
        this.state.lane50 = this.state.lane85 ^ this.state.lane50;
        this.state.lane50 = this.state.lane116 & ~this.state.lane50;
        this.state.lane50 = this.state.lane22 ^ this.state.lane50;
        this.state.lane50 = this.state.lane140 & this.state.lane50;
        this.state.lane22 = this.state.lane40 & ~this.state.lane139;
        this.state.lane22 = this.state.lane22 & this.state.lane116;
        this.state.lane54 = this.state.lane139 | this.state.lane54;
        this.state.lane54 = this.state.lane4 ^ this.state.lane54;
        this.state.lane4 = this.state.lane139 & ~this.state.lane91;
        this.state.lane4 = this.state.lane86 | this.state.lane4;
        this.state.lane46 = this.state.lane139 & this.state.lane46;
        this.state.lane46 = this.state.lane85 ^ this.state.lane46;
        this.state.lane46 = this.state.lane116 & ~this.state.lane46;
        this.state.lane49 = this.state.lane40 & ~this.state.lane139;
        this.state.lane49 = this.state.lane14 ^ this.state.lane49;
        this.state.lane49 = this.state.lane116 & ~this.state.lane49;
        this.state.lane49 = this.state.lane54 ^ this.state.lane49;
        this.state.lane1 = this.state.lane139 & this.state.lane1;
        this.state.lane1 = this.state.lane1 & this.state.lane116;
        this.state.lane54 = this.state.lane87 & ~this.state.lane139;
        this.state.lane54 = this.state.lane54 & ~this.state.lane86;
        this.state.lane48 = this.state.lane48 & ~this.state.lane139;
        this.state.lane22 = this.state.lane48 ^ this.state.lane22;
        this.state.lane22 = this.state.lane140 & ~this.state.lane22;
        this.state.lane22 = this.state.lane49 ^ this.state.lane22;
        this.state.lane73 = this.state.lane22 ^ this.state.lane73;
        this.state.lane6 = this.state.lane6 | this.state.lane139;
        this.state.lane6 = this.state.lane17 ^ this.state.lane6;
        this.state.lane0 = this.state.lane6 ^ this.state.lane0;
        this.state.lane50 = this.state.lane0 ^ this.state.lane50;
        this.state.lane78 = this.state.lane50 ^ this.state.lane78;
        this.state.lane20 = this.state.lane139 & ~this.state.lane20;
        this.state.lane20 = this.state.lane85 ^ this.state.lane20;
        this.state.lane1 = this.state.lane20 ^ this.state.lane1;
        this.state.lane1 = this.state.lane140 & this.state.lane1;
        this.state.lane40 = this.state.lane139 | this.state.lane40;
        this.state.lane40 = this.state.lane75 ^ this.state.lane40;
        this.state.lane40 = this.state.lane116 & ~this.state.lane40;
        this.state.lane40 = this.state.lane61 ^ this.state.lane40;
        this.state.lane40 = this.state.lane140 & ~this.state.lane40;
        this.state.lane56 = this.state.lane139 & this.state.lane56;
        this.state.lane56 = this.state.lane82 ^ this.state.lane56;
        this.state.lane46 = this.state.lane56 ^ this.state.lane46;
        this.state.lane1 = this.state.lane46 ^ this.state.lane1;
        this.state.lane141 = this.state.lane1 ^ this.state.lane141;
        // Toggles lane82 wherever lane139 is 1.
        this.state.lane82 = this.state.lane82 ^ this.state.lane139;
        this.state.lane15 = this.state.lane82 ^ this.state.lane15;
        this.state.lane40 = this.state.lane15 ^ this.state.lane40;
        // From here lane110 holds its updated value. The lane109/lane110 combinations near the end
        // read this value, while those in the earlier lane105 group saw the incoming one.
        this.state.lane110 = this.state.lane40 ^ this.state.lane110;
        this.state.lane142 = this.state.lane121 & this.state.lane142;
        this.state.lane142 = this.state.lane129 ^ this.state.lane142;
        this.state.lane142 = this.state.lane114 & this.state.lane142;
        this.state.lane142 = this.state.lane128 ^ this.state.lane142;
        this.state.lane143 = this.state.lane121 & ~this.state.lane143;
        this.state.lane143 = this.state.lane144 ^ this.state.lane143;
        this.state.lane143 = this.state.lane114 & this.state.lane143;
        this.state.lane145 = this.state.lane121 & ~this.state.lane145;
        this.state.lane145 = this.state.lane136 ^ this.state.lane145;
        this.state.lane143 = this.state.lane145 ^ this.state.lane143;
        this.state.lane143 = this.state.lane143 | this.state.lane135;
        this.state.lane143 = this.state.lane142 ^ this.state.lane143;
        this.state.lane146 = this.state.lane143 ^ this.state.lane146;
        this.state.lane64 = this.state.lane146 & this.state.lane64;
        this.state.lane64 = this.state.lane107 ^ this.state.lane64;
        this.state.lane64 = this.state.lane64 ^ this.state.lane42;
        this.state.lane101 = this.state.lane146 & ~this.state.lane101;
        this.state.lane101 = this.state.lane32 ^ this.state.lane101;
        // lane80 is written only after all of its reads, and it is not read again in this method.
        this.state.lane80 = this.state.lane101 ^ this.state.lane80;
        this.state.lane89 = this.state.lane146 & this.state.lane89;
        this.state.lane89 = this.state.lane96 ^ this.state.lane89;
        // lane114 is updated after all of its reads and is not read again in this method.
        this.state.lane114 = this.state.lane89 ^ this.state.lane114;
        this.state.lane98 = this.state.lane146 & ~this.state.lane98;
        this.state.lane98 = this.state.lane94 ^ this.state.lane98;
        this.state.lane147 = this.state.lane98 ^ this.state.lane147;
        this.state.lane148 = this.state.lane121 & this.state.lane148;
        this.state.lane148 = this.state.lane126 ^ this.state.lane148;
        this.state.lane148 = this.state.lane135 | this.state.lane148;
        this.state.lane148 = this.state.lane137 ^ this.state.lane148;
        this.state.lane149 = this.state.lane148 ^ this.state.lane149;
        this.state.lane148 = this.state.lane104 & ~this.state.lane149;
        this.state.lane137 = this.state.lane104 & this.state.lane149;
        // (lane104 & lane149) ^ lane149 reduces to lane149 & ~lane104.
        this.state.lane137 = this.state.lane149 ^ this.state.lane137;
        this.state.lane137 = this.state.lane62 | this.state.lane137;
        this.state.lane150 = this.state.lane31 ^ this.state.lane150;
        this.state.lane31 = this.state.lane150 & ~this.state.lane34;
        // (lane150 & ~lane34) ^ lane150 reduces to lane150 & lane34.
        this.state.lane31 = this.state.lane150 ^ this.state.lane31;
        this.state.lane31 = this.state.lane3 | this.state.lane31;
        this.state.lane31 = this.state.lane151 ^ this.state.lane31;
        this.state.lane152 = this.state.lane31 ^ this.state.lane152;
        this.state.lane31 = this.state.lane152 & ~this.state.lane45;
        this.state.lane151 = this.state.lane113 | this.state.lane152;
        // Earlier reads of lane3 all used its incoming value. From here on it holds lane113 ^
        // lane152.
        this.state.lane3 = this.state.lane113 ^ this.state.lane152;
        this.state.lane150 = this.state.lane45 | this.state.lane3;
        // (lane45 | lane3) ^ lane3 reduces to lane45 & ~lane3.
        this.state.lane150 = this.state.lane3 ^ this.state.lane150;
        this.state.lane150 = this.state.lane150 & ~this.state.lane42;
        this.state.lane150 = this.state.lane153 & ~this.state.lane150;
        this.state.lane126 = this.state.lane45 | this.state.lane3;
        this.state.lane98 = this.state.lane152 & ~this.state.lane113;
        this.state.lane94 = this.state.lane98 & ~this.state.lane45;
        this.state.lane94 = this.state.lane151 ^ this.state.lane94;
        this.state.lane94 = this.state.lane42 & ~this.state.lane94;
        this.state.lane94 = this.state.lane31 ^ this.state.lane94;
        this.state.lane94 = this.state.lane153 & ~this.state.lane94;
        this.state.lane31 = this.state.lane98 & ~this.state.lane45;
        // (lane98 & ~lane45) ^ lane98 reduces to lane98 & lane45.
        this.state.lane31 = this.state.lane98 ^ this.state.lane31;
        this.state.lane31 = this.state.lane31 & this.state.lane42;
        this.state.lane89 = this.state.lane113 & ~this.state.lane152;
        this.state.lane96 = this.state.lane89 ^ this.state.lane45;
        this.state.lane101 = this.state.lane45 | this.state.lane89;
        this.state.lane101 = this.state.lane113 ^ this.state.lane101;
        this.state.lane154 = this.state.lane101 ^ this.state.lane154;
        this.state.lane154 = this.state.lane153 & ~this.state.lane154;
        this.state.lane101 = this.state.lane45 | this.state.lane89;
        this.state.lane101 = this.state.lane98 ^ this.state.lane101;
        this.state.lane98 = this.state.lane152 | this.state.lane89;
        this.state.lane32 = this.state.lane98 & ~this.state.lane45;
        this.state.lane32 = this.state.lane152 ^ this.state.lane32;
        this.state.lane32 = this.state.lane42 & ~this.state.lane32;
        this.state.lane32 = this.state.lane96 ^ this.state.lane32;
        this.state.lane94 = this.state.lane32 ^ this.state.lane94;
        this.state.lane126 = this.state.lane98 ^ this.state.lane126;
        this.state.lane98 = this.state.lane42 | this.state.lane126;
        this.state.lane98 = this.state.lane96 ^ this.state.lane98;
        this.state.lane150 = this.state.lane98 ^ this.state.lane150;
        this.state.lane98 = this.state.lane89 & ~this.state.lane45;
        this.state.lane98 = this.state.lane89 ^ this.state.lane98;
        this.state.lane155 = this.state.lane98 ^ this.state.lane155;
        this.state.lane155 = this.state.lane153 & this.state.lane155;
        this.state.lane155 = this.state.lane31 ^ this.state.lane155;
        this.state.lane155 = this.state.lane111 | this.state.lane155;
        this.state.lane31 = this.state.lane45 | this.state.lane89;
        this.state.lane31 = this.state.lane42 | this.state.lane31;
        // (lane42 | lane45 | lane89) ^ lane45 reduces to (lane42 | lane89) & ~lane45.
        this.state.lane31 = this.state.lane45 ^ this.state.lane31;
        this.state.lane31 = this.state.lane153 & this.state.lane31;
        this.state.lane98 = this.state.lane45 | this.state.lane89;
        this.state.lane98 = this.state.lane151 ^ this.state.lane98;
        this.state.lane156 = this.state.lane98 ^ this.state.lane156;
        this.state.lane154 = this.state.lane156 ^ this.state.lane154;
        this.state.lane154 = this.state.lane154 & ~this.state.lane111;
        this.state.lane154 = this.state.lane150 ^ this.state.lane154;
        this.state.lane157 = this.state.lane154 ^ this.state.lane157;
        this.state.lane154 = this.state.lane157 ^ this.state.lane149;
        this.state.lane150 = this.state.lane104 & ~this.state.lane154;
        this.state.lane150 = this.state.lane62 | this.state.lane150;
        this.state.lane156 = this.state.lane104 & this.state.lane154;
        this.state.lane151 = this.state.lane104 & ~this.state.lane154;
        this.state.lane96 = this.state.lane104 & ~this.state.lane157;
        this.state.lane32 = this.state.lane157 ^ this.state.lane60;
        this.state.lane32 = this.state.lane79 | this.state.lane32;
        this.state.lane107 = this.state.lane68 ^ this.state.lane157;
        this.state.lane143 = this.state.lane107 & ~this.state.lane79;
        this.state.lane142 = this.state.lane107 ^ this.state.lane60;
        this.state.lane145 = this.state.lane157 & ~this.state.lane149;
        this.state.lane145 = this.state.lane104 & this.state.lane145;
        this.state.lane136 = this.state.lane68 & this.state.lane157;
        this.state.lane144 = this.state.lane60 & this.state.lane136;
        // (lane60 & lane136) ^ lane136 reduces to lane136 & ~lane60.
        this.state.lane144 = this.state.lane136 ^ this.state.lane144;
        this.state.lane144 = this.state.lane79 | this.state.lane144;
        this.state.lane128 = this.state.lane157 & ~this.state.lane136;
        this.state.lane40 = this.state.lane60 & ~this.state.lane128;
        this.state.lane40 = this.state.lane107 ^ this.state.lane40;
        this.state.lane15 = this.state.lane128 ^ this.state.lane60;
        this.state.lane82 = this.state.lane79 & ~this.state.lane15;
        this.state.lane15 = this.state.lane15 ^ this.state.lane79;
        this.state.lane1 = this.state.lane136 ^ this.state.lane60;
        this.state.lane46 = this.state.lane60 & this.state.lane136;
        this.state.lane46 = this.state.lane46 & ~this.state.lane79;
        this.state.lane56 = this.state.lane60 & ~this.state.lane136;
        this.state.lane61 = this.state.lane60 & ~this.state.lane157;
        this.state.lane61 = this.state.lane107 ^ this.state.lane61;
        this.state.lane61 = this.state.lane61 & this.state.lane79;
        this.state.lane107 = this.state.lane157 & this.state.lane149;
        this.state.lane75 = this.state.lane104 & ~this.state.lane107;
        // (lane104 & ~lane107) ^ lane107 reduces to lane104 | lane107.
        this.state.lane75 = this.state.lane107 ^ this.state.lane75;
        this.state.lane96 = this.state.lane107 ^ this.state.lane96;
        this.state.lane96 = this.state.lane96 & ~this.state.lane62;
        this.state.lane151 = this.state.lane107 ^ this.state.lane151;
        this.state.lane151 = this.state.lane62 | this.state.lane151;
        this.state.lane156 = this.state.lane107 ^ this.state.lane156;
        this.state.lane20 = this.state.lane62 & ~this.state.lane156;
        this.state.lane20 = this.state.lane75 ^ this.state.lane20;
        this.state.lane20 = this.state.lane20 & ~this.state.lane85;
        this.state.lane156 = this.state.lane62 & this.state.lane156;
        this.state.lane107 = this.state.lane107 & ~this.state.lane62;
        this.state.lane50 = this.state.lane104 & this.state.lane157;
        this.state.lane50 = this.state.lane154 ^ this.state.lane50;
        this.state.lane96 = this.state.lane50 ^ this.state.lane96;
        this.state.lane20 = this.state.lane96 ^ this.state.lane20;
        this.state.lane96 = this.state.lane157 & ~this.state.lane68;
        this.state.lane50 = this.state.lane96 & this.state.lane79;
        this.state.lane50 = this.state.lane142 ^ this.state.lane50;
        this.state.lane142 = this.state.lane60 & this.state.lane96;
        this.state.lane143 = this.state.lane96 ^ this.state.lane143;
        this.state.lane143 = this.state.lane143 & this.state.lane108;
        this.state.lane56 = this.state.lane96 ^ this.state.lane56;
        this.state.lane56 = this.state.lane56 & this.state.lane79;
        this.state.lane96 = this.state.lane60 & this.state.lane157;
        this.state.lane96 = this.state.lane128 ^ this.state.lane96;
        this.state.lane154 = this.state.lane60 & this.state.lane157;
        this.state.lane154 = this.state.lane136 ^ this.state.lane154;
        this.state.lane61 = this.state.lane154 ^ this.state.lane61;
        this.state.lane61 = this.state.lane108 & ~this.state.lane61;
        this.state.lane154 = this.state.lane157 | this.state.lane149;
        this.state.lane145 = this.state.lane154 ^ this.state.lane145;
        this.state.lane150 = this.state.lane145 ^ this.state.lane150;
        this.state.lane145 = this.state.lane154 & ~this.state.lane149;
        this.state.lane145 = this.state.lane104 & ~this.state.lane145;
        this.state.lane0 = this.state.lane62 | this.state.lane154;
        this.state.lane0 = this.state.lane75 ^ this.state.lane0;
        this.state.lane0 = this.state.lane0 & ~this.state.lane85;
        this.state.lane154 = this.state.lane104 & this.state.lane154;
        this.state.lane156 = this.state.lane154 ^ this.state.lane156;
        this.state.lane156 = this.state.lane156 | this.state.lane85;
        this.state.lane107 = this.state.lane154 ^ this.state.lane107;
        this.state.lane107 = this.state.lane107 & ~this.state.lane85;
        this.state.lane107 = this.state.lane150 ^ this.state.lane107;
        // lane150 must read lane107 before the next step replaces it. Together the two results
        // split lane107 ^ lane60 into its one-sided parts.
        this.state.lane150 = this.state.lane107 & ~this.state.lane60;
        this.state.lane107 = this.state.lane60 & ~this.state.lane107;
        this.state.lane154 = this.state.lane68 | this.state.lane157;
        this.state.lane75 = this.state.lane154 & ~this.state.lane157;
        this.state.lane16 = this.state.lane75 ^ this.state.lane16;
        this.state.lane16 = this.state.lane79 & ~this.state.lane16;
        this.state.lane16 = this.state.lane96 ^ this.state.lane16;
        this.state.lane16 = this.state.lane108 & ~this.state.lane16;
        this.state.lane96 = this.state.lane60 & ~this.state.lane75;
        this.state.lane96 = this.state.lane136 ^ this.state.lane96;
        this.state.lane96 = this.state.lane79 & ~this.state.lane96;
        this.state.lane6 = this.state.lane79 & ~this.state.lane75;
        this.state.lane17 = this.state.lane108 & ~this.state.lane75;
        this.state.lane17 = this.state.lane15 ^ this.state.lane17;
        this.state.lane142 = this.state.lane154 ^ this.state.lane142;
        this.state.lane6 = this.state.lane142 ^ this.state.lane6;
        this.state.lane142 = this.state.lane60 & this.state.lane154;
        this.state.lane142 = this.state.lane75 ^ this.state.lane142;
        this.state.lane96 = this.state.lane142 ^ this.state.lane96;
        this.state.lane16 = this.state.lane96 ^ this.state.lane16;
        this.state.lane96 = this.state.lane60 & this.state.lane154;
        this.state.lane96 = this.state.lane157 ^ this.state.lane96;
        this.state.lane56 = this.state.lane96 ^ this.state.lane56;
        this.state.lane143 = this.state.lane56 ^ this.state.lane143;
        this.state.lane143 = this.state.lane159 & ~this.state.lane143;
        this.state.lane143 = this.state.lane17 ^ this.state.lane143;
        // lane109 gets its final value here, and the five steps below build its combinations with
        // the updated lane110. For example, the first pair reduces to lane109 & ~lane110.
        this.state.lane109 = this.state.lane143 ^ this.state.lane109;
        this.state.lane143 = this.state.lane110 & this.state.lane109;
        this.state.lane143 = this.state.lane109 & ~this.state.lane143;
        this.state.lane17 = this.state.lane110 | this.state.lane109;
        this.state.lane56 = this.state.lane17 & ~this.state.lane109;
        this.state.lane142 = this.state.lane110 ^ this.state.lane109;
        this.state.lane75 = this.state.lane109 & ~this.state.lane110;
        this.state.lane15 = this.state.lane110 & ~this.state.lane109;
        this.state.lane32 = this.state.lane96 ^ this.state.lane32;
        this.state.lane61 = this.state.lane32 ^ this.state.lane61;
        this.state.lane61 = this.state.lane159 & ~this.state.lane61;
        this.state.lane61 = this.state.lane16 ^ this.state.lane61;
        this.state.lane61 = this.state.lane61 ^ this.state.lane45;
        // lane16 and lane32 split lane61 by lane64: bits where lane64 is 0 go to lane16, and bits
        // where it is 1 go to lane32.
        this.state.lane16 = this.state.lane61 & ~this.state.lane64;
        this.state.lane32 = this.state.lane61 & this.state.lane64;
        this.state.lane154 = this.state.lane60 & this.state.lane154;
        this.state.lane154 = this.state.lane68 ^ this.state.lane154;
        this.state.lane46 = this.state.lane154 ^ this.state.lane46;
        this.state.lane46 = this.state.lane108 & ~this.state.lane46;
        this.state.lane46 = this.state.lane50 ^ this.state.lane46;
        this.state.lane50 = this.state.lane68 & ~this.state.lane157;
        this.state.lane50 = this.state.lane60 & this.state.lane50;
        this.state.lane50 = this.state.lane157 ^ this.state.lane50;
        this.state.lane50 = this.state.lane79 & this.state.lane50;
        this.state.lane50 = this.state.lane40 ^ this.state.lane50;
        this.state.lane50 = this.state.lane108 & this.state.lane50;
        this.state.lane50 = this.state.lane6 ^ this.state.lane50;
        this.state.lane6 = this.state.lane149 & ~this.state.lane157;
        this.state.lane148 = this.state.lane6 ^ this.state.lane148;
        this.state.lane151 = this.state.lane148 ^ this.state.lane151;
        this.state.lane0 = this.state.lane151 ^ this.state.lane0;
        this.state.lane151 = this.state.lane0 | this.state.lane60;
        this.state.lane151 = this.state.lane20 ^ this.state.lane151;
        this.state.lane151 = this.state.lane151 ^ this.state.lane153;
        this.state.lane148 = this.state.lane64 & ~this.state.lane151;
        this.state.lane0 = this.state.lane60 & this.state.lane0;
        this.state.lane0 = this.state.lane20 ^ this.state.lane0;
        // lane38 is written after all of its reads and is not read again in this method.
        this.state.lane38 = this.state.lane0 ^ this.state.lane38;
        this.state.lane145 = this.state.lane6 ^ this.state.lane145;
        this.state.lane137 = this.state.lane145 ^ this.state.lane137;
        this.state.lane156 = this.state.lane137 ^ this.state.lane156;
        this.state.lane107 = this.state.lane156 ^ this.state.lane107;
        // lane135 is read with its incoming value by several steps above and is updated only after
        // them.
        this.state.lane135 = this.state.lane107 ^ this.state.lane135;
        this.state.lane107 = this.state.lane147 & ~this.state.lane135;
        this.state.lane107 = this.state.lane107 & this.state.lane73;
        this.state.lane137 = this.state.lane147 & this.state.lane135;
        this.state.lane145 = this.state.lane147 & ~this.state.lane135;
        this.state.lane6 = this.state.lane147 & ~this.state.lane135;
        this.state.lane150 = this.state.lane156 ^ this.state.lane150;
        this.state.lane74 = this.state.lane150 ^ this.state.lane74;
        this.state.lane150 = this.state.lane60 & ~this.state.lane157;
        this.state.lane150 = this.state.lane136 ^ this.state.lane150;
        this.state.lane150 = this.state.lane79 & ~this.state.lane150;
        this.state.lane150 = this.state.lane1 ^ this.state.lane150;
        this.state.lane150 = this.state.lane108 & ~this.state.lane150;
        this.state.lane150 = this.state.lane144 ^ this.state.lane150;
        this.state.lane150 = this.state.lane159 & this.state.lane150;
        this.state.lane150 = this.state.lane46 ^ this.state.lane150;
        this.state.lane72 = this.state.lane150 ^ this.state.lane72;
        this.state.lane150 = this.state.lane74 | this.state.lane72;
        this.state.lane46 = this.state.lane60 & ~this.state.lane157;
        this.state.lane46 = this.state.lane128 ^ this.state.lane46;
        this.state.lane82 = this.state.lane46 ^ this.state.lane82;
        this.state.lane82 = this.state.lane108 & ~this.state.lane82;
        this.state.lane82 = this.state.lane154 ^ this.state.lane82;
        this.state.lane82 = this.state.lane159 & ~this.state.lane82;
        this.state.lane82 = this.state.lane50 ^ this.state.lane82;
        // Folds into the lane8 value set in the first block, not the incoming one.
        this.state.lane8 = this.state.lane82 ^ this.state.lane8;
        this.state.lane98 = this.state.lane153 & this.state.lane98;
        this.state.lane89 = this.state.lane45 | this.state.lane89;
        this.state.lane89 = this.state.lane3 ^ this.state.lane89;
        this.state.lane3 = this.state.lane42 & this.state.lane89;
        this.state.lane3 = this.state.lane126 ^ this.state.lane3;
        this.state.lane98 = this.state.lane3 ^ this.state.lane98;
        this.state.lane98 = this.state.lane98 | this.state.lane111;
        this.state.lane98 = this.state.lane94 ^ this.state.lane98;
        this.state.lane158 = this.state.lane98 ^ this.state.lane158;
        this.state.lane98 = this.state.lane158 & ~this.state.lane57;
        this.state.lane94 = this.state.lane84 | this.state.lane98;
        // lane158 & ~(lane158 & ~lane57) reduces to lane158 & lane57.
        this.state.lane3 = this.state.lane158 & ~this.state.lane98;
        this.state.lane126 = this.state.lane84 | this.state.lane3;
        this.state.lane82 = this.state.lane84 | this.state.lane3;
        this.state.lane82 = this.state.lane98 ^ this.state.lane82;
        this.state.lane50 = this.state.lane58 & ~this.state.lane82;
        this.state.lane81 = this.state.lane98 ^ this.state.lane81;
        this.state.lane98 = this.state.lane81 & this.state.lane58;
        this.state.lane154 = this.state.lane158 & ~this.state.lane84;
        this.state.lane154 = this.state.lane57 ^ this.state.lane154;
        this.state.lane46 = this.state.lane57 ^ this.state.lane158;
        this.state.lane23 = this.state.lane46 ^ this.state.lane23;
        this.state.lane128 = this.state.lane23 & ~this.state.lane58;
        this.state.lane128 = this.state.lane83 ^ this.state.lane128;
        this.state.lane128 = this.state.lane128 & ~this.state.lane55;
        this.state.lane46 = this.state.lane84 | this.state.lane46;
        this.state.lane50 = this.state.lane46 ^ this.state.lane50;
        this.state.lane83 = this.state.lane158 | this.state.lane57;
        this.state.lane144 = this.state.lane57 & ~this.state.lane158;
        this.state.lane1 = this.state.lane144 & this.state.lane58;
        this.state.lane1 = this.state.lane57 ^ this.state.lane1;
        this.state.lane1 = this.state.lane1 & ~this.state.lane55;
        this.state.lane136 = this.state.lane144 & ~this.state.lane84;
        this.state.lane136 = this.state.lane58 & ~this.state.lane136;
        this.state.lane136 = this.state.lane23 ^ this.state.lane136;
        this.state.lane47 = this.state.lane136 ^ this.state.lane47;
        this.state.lane21 = this.state.lane144 ^ this.state.lane21;
        this.state.lane21 = this.state.lane58 & ~this.state.lane21;
        this.state.lane21 = this.state.lane51 ^ this.state.lane21;
        this.state.lane21 = this.state.lane21 & ~this.state.lane55;
        this.state.lane126 = this.state.lane144 ^ this.state.lane126;
        this.state.lane51 = this.state.lane84 | this.state.lane144;
        this.state.lane51 = this.state.lane83 ^ this.state.lane51;
        this.state.lane51 = this.state.lane51 & this.state.lane58;
        this.state.lane51 = this.state.lane82 ^ this.state.lane51;
        this.state.lane128 = this.state.lane51 ^ this.state.lane128;
        this.state.lane128 = this.state.lane128 & ~this.state.lane115;
        this.state.lane51 = this.state.lane84 | this.state.lane144;
        this.state.lane51 = this.state.lane58 & ~this.state.lane51;
        this.state.lane51 = this.state.lane126 ^ this.state.lane51;
        // lane158 | (lane57 & ~lane158) reduces to lane158 | lane57, the same value as lane83.
        this.state.lane144 = this.state.lane158 | this.state.lane144;
        this.state.lane70 = this.state.lane144 ^ this.state.lane70;
        this.state.lane70 = this.state.lane70 & ~this.state.lane58;
        this.state.lane70 = this.state.lane81 ^ this.state.lane70;
        this.state.lane70 = this.state.lane70 & ~this.state.lane55;
        this.state.lane70 = this.state.lane51 ^ this.state.lane70;
        // The last step, so this masked lane70 is the value the state keeps.
        this.state.lane70 = this.state.lane115 & this.state.lane70;
    }

}
