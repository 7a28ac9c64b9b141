/*
 * Holds the single integer resource ID, 0x7f0d0000, which is entry zero of its type.
 */
package com.dravotra.sft.fresh;

public final class R$integer {
        public static final int default_circle_indicator_orientation=0x7f0d0000;
    }
