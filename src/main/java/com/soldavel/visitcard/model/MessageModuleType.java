/*
 * Lists three message module kinds, each fixed to the integer 1, 2 or 3 that getType returns.
 */
package com.soldavel.visitcard.model;

/**
 * 消息模块的类型枚举
 */

public enum MessageModuleType {

    BINDING(1),
    REGISTER(2),
    GETBACKPASSWORD(3);

    private int type;

    MessageModuleType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
