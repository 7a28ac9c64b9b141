package com.dravotra.sft.fresh;

/**
 * 空的标记接口。
 */
public interface MarkerInterface {

}
