/*
 * Holds one raw resource id, fresh_address, as an int constant.
 */
package com.dravotra.sft.fresh;

public final class R$raw {
    public static final int fresh_address = 2131034112;
}
