// Stand-in for the host's BiDi layout flags: five characters, one per attribute of the text:
// type (I implicit/logical, V visual), orientation (L left-to-right, R right-to-left, C/D
// contextual), symmetric swapping (Y/N), shaping (S shaped, N nominal) and numerals (N nominal,
// H national, C contextual). The default is "ILYNN".
package com.ibm.bidiTools.bdlayout;

public class BidiFlagSet {
    public static final String DEFAULT = "ILYNN";

    final char type;
    final char orientation;
    final char swap;
    final char shaping;
    final char numerals;

    public BidiFlagSet() {
        this(DEFAULT.toCharArray());
    }

    /** Takes the flags from the first five characters; missing ones are the default's. */
    public BidiFlagSet(char[] flags) {
        char[] f = DEFAULT.toCharArray();
        for (int i = 0; i < f.length && flags != null && i < flags.length; i++) {
            f[i] = Character.toUpperCase(flags[i]);
        }
        type = f[0];
        orientation = f[1];
        swap = f[2];
        shaping = f[3];
        numerals = f[4];
    }

    boolean isVisual() {
        return type == 'V';
    }

    boolean isRightToLeft() {
        return orientation == 'R';
    }

    boolean isSwapping() {
        return swap == 'Y';
    }

    public boolean equals(Object o) {
        if (!(o instanceof BidiFlagSet)) {
            return false;
        }
        BidiFlagSet f = (BidiFlagSet) o;
        return type == f.type && orientation == f.orientation && swap == f.swap && shaping == f.shaping
                && numerals == f.numerals;
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return new String(new char[] { type, orientation, swap, shaping, numerals });
    }
}
