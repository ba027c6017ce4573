package app.util2

/** 安全拼接后缀：如果 s 非 null，则返回 "$this_$s"，否则返回 this */
fun String.getFinalTag(s: String?): String = if (s != null) "${this}_${s}" else this
