package com.dravotra.sft.fresh;

public final class R {
}
