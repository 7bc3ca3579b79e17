package com.blankj.utilcode.util;

/**
 * The listener type that AppHolder implements; it asks for no method.
 */
public interface LILlLLIII_2 {
}
