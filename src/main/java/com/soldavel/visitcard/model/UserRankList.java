package com.soldavel.visitcard.model;

import java.io.Serializable;

/**
 * UserInfo.EnumList 的元素，应用里没有读取它的成员
 */

public class UserRankList implements Serializable {
}
