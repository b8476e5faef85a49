package com.jalrevex.app.bean;

/**
 * Payload of the legacy question list call. Nothing reads its content, so it declares no fields
 * and Gson skips every key.
 */
public class QuestionBean {
}
