package com.dralenix.android.xinmeng.api.entity;

/** The advert that a column page carries; posted to GlobalConfig, its fields are not read. */
public class AdEntity {
}
