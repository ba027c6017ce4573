/*
 * The constructor checks the magic number and reads the class and data-encoding bytes. These fix
 * the word size and byte order that every later read uses. parseNeededDependencies walks the
 * program headers to collect PT_LOAD segments and the PT_DYNAMIC offset. It then scans dynamic
 * entries up to DT_NULL, keeping the DT_NEEDED string offsets and the DT_STRTAB address. Finally
 * it turns that address into a file offset through the load segment that holds it. All reads share
 * one 8-byte buffer and use positional channel reads, so raf's file pointer never moves.
 */
package elf

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel

/**
 * Reads a shared library's ELF headers, 32 or 64 bit in either byte order, to list the libraries
 * it names as DT_NEEDED in its dynamic section. Opening a missing or unreadable file throws
 * FileNotFoundException; a file that is not ELF throws IOException.
 */
class ElfFile(file: File) : Closeable {

    private val raf = RandomAccessFile(file, "r")
    private val channel: FileChannel = raf.channel
    /**
     * Sized for the largest read, readLong. read() sets the limit to the requested length, so a
     * length over 8 would throw.
     */
    private val buffer: ByteBuffer = ByteBuffer.allocate(8)

    private val is64: Boolean
    private val order: ByteOrder

    init {
        // Read big-endian, so the four magic bytes compare in file order before the file's own
        // order is known. The mask makes the value unsigned so it can equal the Long constant.
        if (readInt(0L, ByteOrder.BIG_ENDIAN).toLong() and 0xffffffffL != ELF_MAGIC) {
            // The caller gets no instance to close, so the file is closed here before throwing.
            close()
            throw IOException("not an ELF file: $file")
        }
        // Class byte 2 means 64-bit; any other value is read as 32-bit. Likewise, data byte 2
        // means big-endian and anything else little-endian.
        is64 = readByte(4L) == 2
        order = if (readByte(5L) == 2) ByteOrder.BIG_ENDIAN else ByteOrder.LITTLE_ENDIAN
    }

    /** The DT_NEEDED names in the order the dynamic section lists them. */
    fun parseNeededDependencies(): List<String> {
        val phOff = if (is64) readLong(0x20L) else readUInt(0x1CL)
        val phEntSize = readShort(if (is64) 0x36L else 0x2AL)
        val phNum = readShort(if (is64) 0x38L else 0x2CL)

        val loads = mutableListOf<LongArray>() // vaddr, offset, filesz
        var dynamicOffset = -1L
        for (i in 0 until phNum) {
            // Uses the header's own entry size. Example: phOff 64, phEntSize 56 and i 2 give 176.
            val base = phOff + i.toLong() * phEntSize
            val type = readUInt(base)
            // In 64-bit headers p_flags follows p_type, so the fields sit at +8, +16 and +32. In
            // 32-bit headers they sit at +4, +8 and +16.
            val offset = if (is64) readLong(base + 8) else readUInt(base + 4)
            val vaddr = if (is64) readLong(base + 16) else readUInt(base + 8)
            val fileSize = if (is64) readLong(base + 32) else readUInt(base + 16)
            when (type) {
                PT_LOAD -> loads.add(longArrayOf(vaddr, offset, fileSize))
                PT_DYNAMIC -> dynamicOffset = offset
            }
        }
        // With no PT_DYNAMIC header the result is an empty list, not an error.
        if (dynamicOffset < 0) return emptyList()

        val neededOffsets = mutableListOf<Long>()
        var stringTable = -1L
        val entrySize = if (is64) 16L else 8L
        var position = dynamicOffset
        // Stops at DT_NULL. A read past the end of the file throws IOException from read().
        while (true) {
            val tag = if (is64) readLong(position) else readUInt(position)
            val value = if (is64) readLong(position + 8) else readUInt(position + 4)
            when (tag) {
                DT_NULL -> break
                // These values are offsets into a string table that may be found later in the
                // scan, so they are resolved after the loop.
                DT_NEEDED -> neededOffsets.add(value)
                // This is a virtual address, not a file offset.
                DT_STRTAB -> stringTable = value
            }
            position += entrySize
        }
        if (stringTable < 0) throw IOException("no string table in the dynamic section")
        // Picks the first load segment whose range vaddr up to vaddr + filesz holds the address.
        val segment = loads.firstOrNull { stringTable >= it[0] && stringTable < it[0] + it[2] }
            ?: throw IOException("string table outside the loaded segments")
        // Example: a table at vaddr 0x2000 in a segment with vaddr 0x1000 and offset 0x800 lies at
        // file offset 0x1800.
        val tableOffset = stringTable - segment[0] + segment[1]
        return neededOffsets.map { readString(tableOffset + it) }
    }

    override fun close() {
        channel.close()
        raf.close()
    }

    private fun read(position: Long, length: Int, byteOrder: ByteOrder = order): ByteBuffer {
        buffer.clear()
        buffer.order(byteOrder)
        buffer.limit(length)
        var read = 0
        while (read < length) {
            // A positional read may return fewer bytes than asked, so it loops. A negative count
            // means end of file.
            val n = channel.read(buffer, position + read)
            if (n < 0) throw IOException("unexpected end of file")
            read += n
        }
        // The shared buffer is returned, so callers take their value at once, before the next read
        // overwrites it.
        buffer.flip()
        return buffer
    }

    /**
     * The mask keeps 0xFF as 255 rather than -1, so the comparisons with 2 and 0 work.
     */
    private fun readByte(position: Long): Int = read(position, 1).get().toInt() and 0xff

    private fun readShort(position: Long): Int = read(position, 2).short.toInt() and 0xffff

    private fun readInt(position: Long, byteOrder: ByteOrder = order): Int = read(position, 4, byteOrder).int

    private fun readUInt(position: Long): Long = readInt(position).toLong() and 0xffffffffL

    private fun readLong(position: Long): Long = read(position, 8).long

    /**
     * Reads byte by byte up to the zero terminator, then decodes the collected bytes as UTF-8.
     */
    private fun readString(position: Long): String {
        val bytes = java.io.ByteArrayOutputStream()
        var at = position
        while (true) {
            val b = readByte(at++)
            if (b == 0) break
            bytes.write(b)
        }
        return bytes.toString("UTF-8")
    }

    private companion object {
        const val ELF_MAGIC = 0x7f454c46L
        const val PT_LOAD = 1L
        const val PT_DYNAMIC = 2L
        const val DT_NULL = 0L
        const val DT_NEEDED = 1L
        const val DT_STRTAB = 5L
    }
}
