package com.soldavel.visitcard.model;

/**
 * 首页条目里的资讯：即话题（Title、SubTitle、DefaultImage）
 */
public class TopicInfo extends Topic {
}
