/*
 * Declares a runtime-retained field annotation that pairs a field with a JSON key and a default
 * value; both elements are required wherever it is applied.
 */
package com.dravotra.sft.fresh.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 映射字段与JSON中的KEY
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldMapping {

    public String jsonKey();

    public String defaultValue();
}
