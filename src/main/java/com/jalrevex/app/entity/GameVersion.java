package com.jalrevex.app.entity;

/**
 * One entry of the legacy game version list. Nothing reads its content, so it declares no fields.
 */
public class GameVersion {
}
