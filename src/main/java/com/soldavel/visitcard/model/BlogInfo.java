package com.soldavel.visitcard.model;

import com.soldavel.visitcard.model.friend.FriendEntity;

/**
 * 首页条目里的朋友圈文章：即朋友圈的一条（Content、ResourceList）
 */
public class BlogInfo extends FriendEntity {
}
