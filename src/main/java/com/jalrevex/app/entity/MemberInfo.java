package com.jalrevex.app.entity;

/**
 * Member record of the legacy member call, also held by LoginInfo. Nothing reads its content, so
 * it declares no fields.
 */
public class MemberInfo {
}
