/*
 * Declares a runtime-retained annotation for types that carries one required string, value, which
 * reflection can read while the app runs.
 */
package com.dravotra.sft.fresh.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 映射类别的名字
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClassAlias {

	public String value();
}
