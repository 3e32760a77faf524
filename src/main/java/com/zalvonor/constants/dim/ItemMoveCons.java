/*
 * Two int flags for which way to move a list item: up is 1, down is 2.
 */
package com.zalvonor.constants.dim;

/**
 * 条目移动的常量
 */
public class ItemMoveCons {
    public static final int MOVE_UP=1;
    public static final int MOVE_DOWN=2;
}
