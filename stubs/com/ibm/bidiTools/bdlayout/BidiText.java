// Stand-in for the host's BiDi layout engine, over java.text.Bidi: a text with its layout flags;
// transform gives the text laid out for other flags (logical <-> visual order, left-to-right or
// right-to-left visual order, mirrored brackets when swapping). Shaping and numeral flags are kept
// but do not change the characters.
package com.ibm.bidiTools.bdlayout;

import java.text.Bidi;

public class BidiText {
    private final BidiFlagSet flags;
    private final String text;

    public BidiText(BidiFlagSet flags, String text) {
        this.flags = flags;
        this.text = text;
    }

    public BidiText transform(BidiFlagSet to) {
        if (flags.equals(to) || text.length() == 0) {
            return new BidiText(to, text);
        }
        String result = text;
        if (flags.isVisual() && flags.isRightToLeft()) {
            result = reverse(result, false);
        }
        if (flags.isVisual() != to.isVisual()) {
            // reordering runs is its own inverse for the texts this handles: visual -> logical too
            BidiFlagSet logical = flags.isVisual() ? to : flags;
            result = reorder(result, logical, to.isSwapping() || flags.isSwapping());
        }
        if (to.isVisual() && to.isRightToLeft()) {
            result = reverse(result, false);
        }
        return new BidiText(to, result);
    }

    private static String reorder(String s, BidiFlagSet logical, boolean mirror) {
        int direction;
        if (logical.orientation == 'L') {
            direction = Bidi.DIRECTION_LEFT_TO_RIGHT;
        } else if (logical.orientation == 'R') {
            direction = Bidi.DIRECTION_RIGHT_TO_LEFT;
        } else {
            direction = Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT;
        }
        Bidi bidi = new Bidi(s, direction);
        int runs = bidi.getRunCount();
        byte[] levels = new byte[runs];
        Object[] parts = new Object[runs];
        for (int i = 0; i < runs; i++) {
            levels[i] = (byte) bidi.getRunLevel(i);
            String run = s.substring(bidi.getRunStart(i), bidi.getRunLimit(i));
            parts[i] = (levels[i] & 1) == 1 ? reverse(run, mirror) : run;
        }
        Bidi.reorderVisually(levels, 0, parts, 0, runs);
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) {
            sb.append(p);
        }
        return sb.toString();
    }

    private static String reverse(String s, boolean mirror) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            char c = s.charAt(i);
            sb.append(mirror ? mirror(c) : c);
        }
        return sb.toString();
    }

    private static char mirror(char c) {
        switch (c) {
            case '(': return ')';
            case ')': return '(';
            case '[': return ']';
            case ']': return '[';
            case '{': return '}';
            case '}': return '{';
            case '<': return '>';
            case '>': return '<';
            default: return c;
        }
    }

    public String toString() {
        return text;
    }
}
