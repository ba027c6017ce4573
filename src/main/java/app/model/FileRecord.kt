package app.model

/**
 * 文件记录
 */
class FileRecord(val index: Int, val filePath: String = "")
