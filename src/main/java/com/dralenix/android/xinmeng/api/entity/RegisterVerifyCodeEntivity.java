package com.dralenix.android.xinmeng.api.entity;

/** The reply to a request for the email code; its fields are not read. */
public class RegisterVerifyCodeEntivity {
}
