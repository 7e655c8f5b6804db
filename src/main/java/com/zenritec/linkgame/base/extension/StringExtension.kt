package com.zenritec.linkgame.base.extension

fun String?.isNullEmptyOrBlank(): Boolean = isNullOrBlank()

/**
 * Same check for callers without a receiver. On the JVM both would be
 * isNullEmptyOrBlank(String), so this one gets another name there.
 */
@JvmName("isNullEmptyOrBlankOf")
fun isNullEmptyOrBlank(s: String?): Boolean = s.isNullOrBlank()
