package com.minevel.aiqua.sdk

/**
 * How much the AIQUA SDK logs: DEBUG lines only in debug mode, developer errors always.
 */
enum class LogLevel {
    DEBUG,
    DEVELOPER_ERRORS
}
