/*
 * Decides whether the app is running in an emulator by combining many device probes. isEmulator
 * first calls checkBasic, which returns true at once if the build fields match a known emulator
 * profile. Otherwise checkBasic adds up a score from hardware features, sensors, build strings,
 * network interfaces, the GPU renderer, test mode, storage folders and CPU details. Only when that
 * scoring says no does checkAdvanced look for emulator-specific files. The public check and get
 * functions are thin wrappers over the private probes further down. Work that touches files or
 * spawns processes is moved to Dispatchers.IO, and the rest runs on Dispatchers.Main.
 */
package com.tencent.wemeet.sdk.security

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.opengl.GLES20
import android.os.Build
import android.os.Environment
import android.telephony.TelephonyManager
import com.tencent.qmethod.pandoraex.monitor.NetworkMonitor
import com.tencent.qmethod.pandoraex.monitor.RuntimeMonitor
import com.tencent.qmethod.pandoraex.monitor.SensorMonitor
import com.tencent.wemeet.sdk.util.IoUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.net.SocketException
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Separator used both to end each shell command written by execCommand and to join the output
 * lines it reads back.
 */
private val lineSeparator = System.getProperty("line.separator")

/**
 * Substrings that hasQEmuDriverFiles searches for in the first bytes of the kernel driver list and
 * the CPU info file.
 */
private val emulatorHardwareNames = arrayOf("goldfish")

/**
 * Path lists that checkAdvanced hands to anyFileExists through the get*FilePaths accessors; one
 * existing entry in any list is enough for a positive result. Bare file names, as in X86_FILES,
 * ANDY_FILES and NOX_FILES, are resolved by File relative to the process working directory.
 */
private val GENY_FILES = arrayOf("/dev/socket/genyd", "/dev/socket/baseband_genyd")
private val QEMU_FILES = arrayOf("/dev/socket/qemud", "/dev/qemu_pipe")
private val X86_FILES = arrayOf("ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc",
        "init.ttVM_x86.rc", "fstab.ttVM_x86", "fstab.vbox86", "init.vbox86.rc", "ueventd.vbox86.rc")
private val ANDY_FILES = arrayOf("fstab.andy", "ueventd.andy.rc")
private val NOX_FILES = arrayOf("fstab.nox", "init.nox.rc", "ueventd.nox.rc")

/**
 * Returns true as soon as either stage says emulator; the advanced file checks run only when the
 * basic scoring returns false. Any exception thrown from either stage is logged and turns the
 * answer into false, so callers cannot tell a failed probe from a real device.
 */
suspend fun isEmulator(context: Context): Boolean {
    return withContext(Dispatchers.Main) {
        try {
            if (checkBasic(context)) {
                return@withContext true;
            }

            if (checkAdvanced()) {
                return@withContext true;
            }
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "isEmulator: ${e.message}", null,
                    "EmulatorChecker.kt", "invokeSuspend", 81)
        }
        return@withContext false;
    }
}

/**
 * 常规模拟器特征检测
 * return true : 判断为模拟器
 * return false : 有可能是真机
 */
suspend fun checkBasic(context: Context): Boolean {
    // Works in two tiers. A checkDeviceInfo hit alone decides true. Otherwise each weak signal
    // adds 1 and each strong signal (OpenGL renderer, monkey mode, shared folder, CPU vendor, x86
    // ABI) adds 10 to eCount, and the result is true only when eCount exceeds 3. For example, no
    // camera flash, no light sensor and fewer than 10 sensors give 3 and stay false; an eth0
    // interface on top makes 4 and returns true. A single strong signal gives 10, which is enough
    // on its own.
    return withContext(Dispatchers.Main) {

        if (checkDeviceInfo(context)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkDeviceInfo", null,
                    "EmulatorChecker.kt", "invokeSuspend", 166)
            return@withContext true
        }

        // 检测项：传感器
        var eCount = 0
        // hasFewSensors is true when fewer than 10 sensors are listed; a missing sensor service
        // yields false and adds nothing.
        if (getSensorNumber(context)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "getSensorNumber", null,
                    "EmulatorChecker.kt", "invokeSuspend", 174)
            eCount++
        }

        // 检测能力：相机
        if (!supportCamera(context)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "supportCamera", null,
                    "EmulatorChecker.kt", "invokeSuspend", 179)
            eCount++;
        }

        // 检测能力：蓝牙
        if (!supportBluetooth(context)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "supportBluetooth", null,
                    "EmulatorChecker.kt", "invokeSuspend", 184)
            eCount++;
        }

        // 检测能力：相机闪光灯
        if (!supportCameraFlash(context)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "supportCameraFlash", null,
                    "EmulatorChecker.kt", "invokeSuspend", 189)
            eCount++;
        }

        // 检测感应器：光线感应器
        if (!checkLightSensor(context)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "hasLightSensor", null,
                    "EmulatorChecker.kt", "invokeSuspend", 194)
            eCount++;
        }

        // Each build-string probe adds one point independently, so a device whose product, brand
        // and device name all hit the lists already has 3 points from this block alone.
        if (checkProduct()) {
            eCount++;
        }
        if (checkManufacturer()) {
            eCount++;
        }
        if (checkBrand()) {
            eCount++;
        }
        if (checkDeviceName()) {
            eCount++;
        }
        if (checkSdk()) {
            eCount++;
        }
        if (checkHardware()) {
            eCount++;
        }

        // 特征检测项: eth0 接口
        if (checkEth0Interface()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "hasEth0Interface", null,
                    "EmulatorChecker.kt", "invokeSuspend", 225)
            eCount++
        }

        // 污点系统特征检测项: Taint class
        if (checkTaintClass()) {
            // 特征系统APP检测项: appanalysis
            if (checkAppAnalysis(context)) {
                // The point is granted only when the Taint class loads and the org.appanalysis
                // package is also present; either one alone adds nothing.
                eCount++
            }
        }

        // 不支持 GLES20.glGetString 的设备跳过 OpenGL 检测
        if (isIgnoredDevice()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "CheckOpenGL Ignore,Because GLES20.glGetString Not Support", null,
                    "EmulatorChecker.kt", "invokeSuspend", 234)
        } else {
            // The renderer check is skipped on API level 28 as well as on devices that
            // isIgnoredDevice reports, so on those devices the strong OpenGL signal never
            // contributes.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
                if (checkOpenGL()) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "checkOpenGL", null,
                            "EmulatorChecker.kt", "invokeSuspend", 237)
                    eCount += 10
                }
            }
        }

        // 是否处于 monkey 测试中
        if (checkUserMonkey()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "isUserAMonkey", null,
                    "EmulatorChecker.kt", "invokeSuspend", 244)
            eCount += 10
        }

        // File lookups and the spawned processes behind the CPU checks run on the IO dispatcher.
        // eCount is captured and updated here, and the outer block resumes only after this block
        // finishes, so the threshold test below sees these additions.
        withContext(Dispatchers.IO) {
            // 共享文件夹
            if (checkShareFolder()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "checkShareFolder", null,
                        "EmulatorChecker.kt", "invokeSuspend", 250)
                eCount += 10
            }

            // CPU 厂商为 Intel 或 AMD
            if (checkCpuVendor()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "checkIsNotRealPhone", null,
                        "EmulatorChecker.kt", "invokeSuspend", 255)
                eCount += 10
            }

            if (checkCpuAbiX86()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "checkCpuAbiX86", null,
                        "EmulatorChecker.kt", "invokeSuspend", 260)
                eCount += 10
            }
        }

        // The test is strictly greater than 3: exactly three one-point signals still fall through
        // to false, which lets isEmulator go on to checkAdvanced.
        if (eCount > 3) {
            return@withContext true
        }

        // 结果待定
        return@withContext false

    }
}

/**
 * 检测 dalvik.system.Taint 类是否存在
 */
fun checkTaintClass(): Boolean {
    return hasTaintClass()
}

/**
 * Returns true when a light sensor exists, so checkBasic adds a point when it returns false.
 */
fun checkLightSensor(context: Context): Boolean {
    return hasLightSensor(context)
}

fun checkEth0Interface(): Boolean {
    return hasEth0Interface()
}

fun supportBluetooth(context: Context): Boolean {
    return hasBluetoothFeature(context)
}

fun supportCameraFlash(context: Context): Boolean {
    return hasCameraFlashFeature(context)
}

/**
 * True means the device reports some camera; checkBasic counts its absence, as it does for
 * Bluetooth and the flash.
 */
fun supportCamera(context: Context): Boolean {
    return hasCameraFeature(context)
}

fun getSensorNumber(context: Context): Boolean {
    return hasFewSensors(context)
}

fun checkShareFolder(): Boolean {
    return hasShareFolder()
}

fun checkUserMonkey(): Boolean {
    return hasUserMonkey()
}

fun checkOpenGL(): Boolean {
    return isGlesRendererEmulator()
}

suspend fun checkAdvanced(): Boolean {
    // Runs entirely on the IO dispatcher and returns at the first hit, in a fixed order:
    // GENY_FILES, ANDY_FILES, NOX_FILES, driver file contents, QEMU_FILES, X86_FILES. The log
    // message names the list that matched.
    return withContext(Dispatchers.IO) {

        LoggerHolder.log(6, LogTag.DEFAULT.name, "checkAdvanced", null,
                "EmulatorChecker.kt", "invokeSuspend", 128)
        if (checkFiles(getGenyFilePaths())) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkFiles(GENY_FILES)", null,
                    "EmulatorChecker.kt", "invokeSuspend", 130)
            return@withContext true
        }
        if (checkFiles(getAndyFilePaths())) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkFiles(ANDY_FILES)", null,
                    "EmulatorChecker.kt", "invokeSuspend", 135)
            return@withContext true
        }
        if (checkFiles(getNoxFilePaths())) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkFiles(NOX_FILES)", null,
                    "EmulatorChecker.kt", "invokeSuspend", 140)
            return@withContext true
        }
        if (checkQEmuDrivers()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkQEmuDrivers", null,
                    "EmulatorChecker.kt", "invokeSuspend", 145)
            return@withContext true
        }
        if (checkFiles(getQemuFilePaths())) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkFiles(PIPES)", null,
                    "EmulatorChecker.kt", "invokeSuspend", 150)
            return@withContext true
        }
        if (checkFiles(getX86FilePaths())) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkFiles(X86_FILES)", null,
                    "EmulatorChecker.kt", "invokeSuspend", 155)
            return@withContext true
        }

        return@withContext false
    }
}

fun checkCpuVendor(): Boolean {
    return isCpuIntelOrAmd()
}

fun checkCpuAbiX86(): Boolean {
    return isCpuAbiX86()
}

fun checkDeviceName(): Boolean {
    return isDeviceNameFake()
}

fun checkProduct(): Boolean {
    return isProductFake()
}

fun checkBrand(): Boolean {
    return isBrandFake()
}

fun checkManufacturer(): Boolean {
    return isManufacturerFake()
}

fun checkHardware(): Boolean {
    return isHardwareEmulator()
}

fun checkSdk(): Boolean {
    return isSdkProduct()
}


fun checkDeviceInfo(context: Context): Boolean {
    return isBuildInfoEmulator(context);
}

fun checkQEmuDrivers(): Boolean {
    return hasQEmuDriverFiles()
}

/**
 * Delegates to anyFileExists, which returns false for an empty array.
 */
fun checkFiles(targets: Array<String>): Boolean {
    return anyFileExists(targets)
}

fun getGenyFilePaths(): Array<String> {
    return GENY_FILES
}

fun getAndyFilePaths(): Array<String> {
    return ANDY_FILES
}

fun getNoxFilePaths(): Array<String> {
    return NOX_FILES;
}

fun getX86FilePaths(): Array<String> {
    return X86_FILES;
}

fun getQemuFilePaths(): Array<String> {
    return QEMU_FILES;
}

fun checkAppAnalysis(context: Context): Boolean {
    return isAppAnalysisInstalled(context)
}


private fun isBrandFake() : Boolean {
    // Only the "android" comparison ignores case; the other names must equal Build.BRAND exactly,
    // except the last, which is a substring test.
    return (Build.BRAND == "generic" || Build.BRAND.lowercase(Locale.getDefault()) == "android" || Build.BRAND == "generic_arm64" || Build.BRAND == "generic_x86" || Build.BRAND == "generic_x86_64" || Build.BRAND == "TTVM" || Build.BRAND.contains("Andy"))
}

private fun isCpuAbiX86() : Boolean {
    // Reads the primary ABI through a shell getprop call rather than Build fields. Any output
    // containing "x86" counts, and the empty output of a failed command yields false.
    val commandResult =
            execCommand(arrayOf("getprop ro.product.cpu.abi"), requireRoot = false, needResultMsg = true)
    if (commandResult.successMsg.contains("x86")) {
        return true
    }
    if (commandResult.successMsg.contains("armeabi-v7a") || commandResult.successMsg.contains("arm64-v8a")) {
        return false
    }
    return false
}

private fun isDeviceNameFake() : Boolean {
    // Mixes exact matches on the generic and vbox86p names with substring tests that are
    // case-sensitive, so a device name with "X86" in upper case does not match.
    return (Build.DEVICE == "generic" || Build.DEVICE == "generic_arm64" || Build.DEVICE == "generic_x86" || Build.DEVICE == "generic_x86_64" || Build.DEVICE == "vbox86p" || Build.DEVICE.contains(
            "Andy"
    ) || Build.DEVICE.contains("ttVM_Hdragon") || Build.DEVICE.contains("Droid4X") || Build.DEVICE.contains(
            "nox"
    ) || Build.DEVICE.contains("x86") || Build.DEVICE.contains("aries"))
}

private fun isProductFake() : Boolean {
    // Because contains("sdk") is one of the alternatives, any product string with a lowercase
    // "sdk" anywhere matches, so the sdk-based exact entries never change the result on their own.
    return (Build.PRODUCT == "sdk_x86_64" || Build.PRODUCT == "sdk_google_phone_x86" || Build.PRODUCT == "sdk_google_phone_x86_64" || Build.PRODUCT == "sdk_google_phone_arm64" || Build.PRODUCT == "vbox86p" || Build.PRODUCT.contains(
            "sdk"
    ) || Build.PRODUCT.contains("Andy") || Build.PRODUCT.contains("ttVM_Hdragon") || Build.PRODUCT.contains(
            "google_sdk"
    ) || Build.PRODUCT.contains("Droid4X") || Build.PRODUCT.contains("nox") || Build.PRODUCT.contains(
            "sdk_x86"
    ) || Build.PRODUCT.contains("sdk_google") || Build.PRODUCT.contains("vbox86p") || Build.PRODUCT.contains(
            "aries"
    ))
}

private fun isManufacturerFake() : Boolean {
    // Only the first two names need an exact match; the others count when they appear anywhere in
    // Build.MANUFACTURER, compared case-sensitively.
    return (Build.MANUFACTURER == "unknown" || Build.MANUFACTURER == "Genymotion" || Build.MANUFACTURER.contains(
            "Andy"
    ) || Build.MANUFACTURER.contains("MIT") || Build.MANUFACTURER.contains(
            "nox"
    ) || Build.MANUFACTURER.contains("TiantianVM"))
}

private fun isHardwareEmulator() : Boolean {
    // Matches the first three hardware names exactly and the last three as substrings of
    // Build.HARDWARE.
    return (Build.HARDWARE == "ranchu" || Build.HARDWARE == "goldfish" || Build.HARDWARE == "vbox86" || Build.HARDWARE.contains(
            "nox"
    ) || Build.HARDWARE.contains("android_x86") || Build.HARDWARE.contains("ttVM_x86"))
}

private fun isSdkProduct() : Boolean {
    // Reads the model through Privacy.MODEL instead of Build.MODEL; most names are exact
    // comparisons, and the rest are substring tests.
    return (Privacy.MODEL == "sdk" || Privacy.MODEL == "Android SDK built for arm64" || Privacy.MODEL == "Android SDK built for armv7" || Privacy.MODEL == "Android SDK built for x86" || Privacy.MODEL == "Android SDK built for x86_64" || Privacy.MODEL.contains(
            "Emulator"
    ) || Privacy.MODEL == "google_sdk" || Privacy.MODEL.contains(
            "Droid4X"
    ) || Privacy.MODEL.contains("TiantianVM") || Privacy.MODEL.contains("Andy"))
}

private fun isBuildInfoEmulator(context: Context): Boolean {
    // Any single hit here decides the whole basic check, unlike the scored probes. One matching
    // field is enough to make checkBasic return true, including a brand that merely starts with
    // "generic" or a network operator named "android". Some marker tests lowercase the field first
    // and others compare it as is.
    return (Privacy.MODEL.contains("google_sdk") || Privacy.MODEL.lowercase(Locale.getDefault())
            .contains("droid4x") || Privacy.MODEL.contains("Emulator") || Privacy.MODEL.contains(
            "Android SDK built for x86"
    ) || Build.MANUFACTURER.contains("Genymotion") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "vbox86" || Build.PRODUCT == "sdk" || Build.PRODUCT == "google_sdk" || Build.PRODUCT == "sdk_x86" || Build.PRODUCT == "vbox86p" || Build.BOARD.lowercase(Locale.getDefault())
            .contains("nox") || Build.BOOTLOADER.lowercase(Locale.getDefault())
            .contains("nox") || Build.HARDWARE.lowercase()
            .contains("nox") || Build.PRODUCT.lowercase()
            .contains("nox") || Build.HOST.contains("Droid4x-BuildStation") || Build.MANUFACTURER.startsWith(
            "iToolsAVM"
    ) || Build.DEVICE.startsWith("iToolsAVM") || Privacy.MODEL.startsWith(
            "iToolsAVM"
    ) || Build.BRAND.startsWith("generic") || Build.HARDWARE.startsWith("vbox86") || isOperatorAndroid(
            context
    ) || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith(
            "generic"
    )) || "google_sdk" == Build.PRODUCT)
}

private fun isGlesRendererEmulator() : Boolean {
    // Reads the renderer string of the current OpenGL ES context; a null renderer counts as not an
    // emulator.
    val renderer = GLES20.glGetString(GLES20.GL_RENDERER)
    return (renderer != null && (renderer.contains("Bluestacks") || renderer.contains("Translator")))
}

private fun hasShareFolder(): Boolean {
    try {
        // Looks for a windows subfolder with a fixed shared-folder name under external storage.
        // Its mere existence is the strong signal that checkBasic scores.
        val sharedFolder = File(
                Environment.getExternalStorageDirectory().toString() + File.separatorChar + "windows" + File.separatorChar + "BstSharedFolder"
        )
        if (sharedFolder.exists()) {
            return true
        }
    } catch (e: NullPointerException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "checkShareFolder: " + e.message.toString(), null,
                "EmulatorChecker.kt", "checkShareFolder", 516)
    }

    return false
}

private fun hasQEmuDriverFiles(): Boolean {
    // Checks the kernel tty driver list and then the CPU info file, and returns on the first file
    // whose text contains an emulatorHardwareNames entry.
    val files = arrayOf<File>(File("/proc/tty/drivers"), File("/proc/cpuinfo"))

    for (file in files) {
        if (file.exists() && file.canRead()) {
            // Only the first 1024 bytes are read, with a single read call. If opening fails,
            // nothing is read and the untouched buffer matches nothing.
            val buffer = ByteArray(1024)
            val ins = try {
                val stream: FileInputStream = FileInputStream(file)
                stream
            } catch (e: FileNotFoundException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "file not found: " + e.message.toString(), null,
                        "EmulatorChecker.kt", "getCheckQEmuDrivers", 379)
                null
            } catch (e: IOException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "io exception: " + e.message.toString(), null,
                        "EmulatorChecker.kt", "getCheckQEmuDrivers", 381)
                null
            }

            try {
                ins?.read(buffer)
            } catch (e: IOException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "io exception: " + e.message.toString(), null,
                        "EmulatorChecker.kt", "getCheckQEmuDrivers", 381)
            } finally {
                // Closed in finally so the stream is released even when read throws.
                ins?.close()
            }

            // Decodes the whole 1024-byte buffer, including any unfilled trailing bytes; they do
            // not affect the substring test.
            val cpuInfo = buffer.toString(charset = Charsets.UTF_8)
            for (goldfishHardware in emulatorHardwareNames) {
                if (cpuInfo.contains(goldfishHardware)) {
                    return true
                }
            }
        }
    }
    return false
}

private fun hasFewSensors(context: Context): Boolean {
    var result = false

    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE)
    if (sensorManager is SensorManager) {
        val sensors = SensorMonitor.getSensorList(sensorManager, Sensor.TYPE_ALL)
        // The threshold means 9 sensors count as few, while 10 or more do not.
        if (sensors.size < 10) {
            result = true
        }
    }

    return result
}


private fun isCpuIntelOrAmd(): Boolean {
    // readCpuInfoLowerCase already lowercases its output; an empty string from a failed read
    // returns false.
    val cpuInfo = readCpuInfoLowerCase().lowercase(Locale.getDefault())
    return !cpuInfo.isEmpty() && (cpuInfo.contains("intel") || cpuInfo.contains("amd"))
}

private fun hasCameraFeature(context: Context): Boolean {
    // FEATURE_CAMERA_ANY is reported for front, back or external cameras.
    return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}

private fun hasCameraFlashFeature(context: Context): Boolean {
    return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
}

// 检测能力：蓝牙
private fun hasBluetoothFeature(context: Context): Boolean {
    return context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
}

private fun hasEth0Interface(): Boolean {
    try {
        // Enumerates interfaces through NetworkMonitor. A null enumeration or a SocketException is
        // treated as no eth0.
        val interfaces = NetworkMonitor.getNetworkInterfaces()
        if (interfaces != null) {
            while (interfaces.hasMoreElements()) {
                if (interfaces.nextElement().name == "eth0") {
                    return true
                }
            }
        }
    } catch (se: SocketException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "eth0 not found: " + se.message.toString(), null,
                "EmulatorChecker.kt", "hasEth0Interface", 465)
    }
    return false
}

private fun isAppAnalysisInstalled(context: Context): Boolean {
    return hasPackageNameInstalled(context, "org.appanalysis")
}

private fun hasPackageNameInstalled(context: Context, pkgName: String?): Boolean {
    // Presence is inferred from getInstallerPackageName, which throws IllegalArgumentException for
    // a package that is not installed. Its returned value is ignored, so an installed package with
    // no recorded installer still counts.
    if (pkgName == null) {
        return false
    }

    try {
        context.packageManager.getInstallerPackageName(pkgName)
    } catch (e: IllegalArgumentException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "hasPackageNameInstalled not found: " + e.message.toString(), null,
                "EmulatorChecker.kt", "hasPackageNameInstalled", 480)
        return false
    }
    return true
}


private fun isOperatorAndroid(context: Context): Boolean {

    var operator: String? = null
    val manager = context.getSystemService(Context.TELEPHONY_SERVICE)
    if (manager is TelephonyManager) {
        // A null operator name or a service that is not a TelephonyManager leaves operator null,
        // which never equals "android"; the comparison is made after lowercasing.
        operator = manager.networkOperatorName?.lowercase(Locale.getDefault())
    }
    return "android" == operator
}

private fun execCommand(
        commands: Array<out String?>?,
        requireRoot: Boolean,
        needResultMsg: Boolean
): CommandResult {
    // Stays -1 when no commands are given or when an exception occurs before waitFor returns;
    // otherwise it holds the shell's exit code.
    var result = -1
    if (commands == null || commands.isEmpty()) {
        return CommandResult(result, "", "")
    }
    var process: Process? = null
    var successResult: BufferedReader? = null
    var errorResult: BufferedReader? = null
    var successMsg: StringBuilder? = null
    var errorMsg: StringBuilder? = null
    var os: DataOutputStream? = null
    try {
        // Starts su when root is required and sh otherwise, then feeds the commands through the
        // shell's standard input.
        process = RuntimeMonitor.exec(Runtime.getRuntime(), if (requireRoot) "su" else "sh")
        os = DataOutputStream(process.outputStream)
        for (command in commands) {
            // Null entries are skipped instead of failing the whole batch.
            if (command == null) {
                continue
            }
            os.write(command.toByteArray())
            os.writeBytes(lineSeparator)
            os.flush()
        }
        // The trailing exit makes the shell terminate after the last command so that waitFor can
        // return.
        os.writeBytes("exit$lineSeparator")
        os.flush()
        result = process.waitFor()

        // Output is read only after the process has exited. Lines are joined with lineSeparator
        // and no trailing separator, so a single-line result such as one ABI name comes back
        // without a newline.
        if (needResultMsg) {
            successMsg = StringBuilder()
            errorMsg = StringBuilder()
            successResult = BufferedReader(InputStreamReader(process.inputStream, StandardCharsets.UTF_8))
            errorResult = BufferedReader(InputStreamReader(process.errorStream, StandardCharsets.UTF_8))
            var s: String?
            if (successResult.readLine().also { s = it } != null) {
                successMsg.append(s)
                while (successResult.readLine().also { s = it } != null) successMsg.append(
                        lineSeparator
                ).append(s)
            }
            if (errorResult.readLine().also { s = it } != null) {
                errorMsg.append(s)
                while (errorResult.readLine().also { s = it } != null) errorMsg.append(
                        lineSeparator
                ).append(s)
            }
        }
    } catch (e: Exception) {
        // Failures are printed and swallowed; the caller still gets a CommandResult with whatever
        // result and messages were set before the failure.
        e.printStackTrace()
    } finally {
        // Streams are closed and the process destroyed on every path, including exceptions thrown
        // before any output was read.
        if (os != null) {
            IoUtils.closeQuietly(os)
        }
        if (successResult != null) {
            IoUtils.closeQuietly(successResult)
        }
        if (errorResult != null) {
            IoUtils.closeQuietly(errorResult)
        }
        process?.destroy()
    }
    // Null builders, as when needResultMsg is false, become empty strings.
    return CommandResult(
            result,
            successMsg?.toString() ?: "",
            errorMsg?.toString() ?: ""
    )
}


/**
 * 读取 /proc/cpuinfo 并转为小写
 */
private fun readCpuInfoLowerCase(): String {
    var br: BufferedReader? = null
    var process: Process? = null
    try {
        // Runs cat on /proc/cpuinfo as a child process instead of opening the file directly.
        var pb = ProcessBuilder("/system/bin/cat", "/proc/cpuinfo")
        process = pb.start()
        var sb = StringBuffer()
        br = BufferedReader(InputStreamReader(process.inputStream, "utf-8"));
        var line: String?
        while ((br.readLine().also { line = it }) != null) {
            // Lines are appended without separators, so adjacent lines run together in the result.
            sb.append(line);
        }
        br.close();
        return sb.toString().lowercase(Locale.getDefault())
    } catch (ex: IOException) {
        ex.printStackTrace();
    } finally {
        if (br != null) {
            IoUtils.closeQuietly(br)
        }
        process?.destroy()
    }
    // Reached after an IOException, and isCpuIntelOrAmd treats the empty string as no match.
    return "";
}

/**
 * 是否存在光线传感器
 */
private fun hasLightSensor(context: Context): Boolean {
    var result = false
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE)
    if (sensorManager is SensorManager) {
        // Only whether a default light sensor exists matters; its properties are not inspected.
        val sensor = SensorMonitor.getDefaultSensor(sensorManager, Sensor.TYPE_LIGHT)
        if (sensor != null) {
            result = true
        }
    }
    return result
}

private fun hasUserMonkey(): Boolean {
    // True while the UI is driven by the monkey test tool, which checkBasic weights as a strong
    // signal.
    return ActivityManager.isUserAMonkey()
}

/**
 * 是否有TAINT
 */
private fun hasTaintClass(): Boolean {
    try {
        // Loading succeeds only if the runtime provides that class; a ClassNotFoundException is
        // logged and means false.
        Class.forName("dalvik.system.Taint")
        return true
    } catch (e: ClassNotFoundException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "hasTaintClass: " + e.message.toString(), null,
                "EmulatorChecker.kt", "hasTaintClass", 496)
    }
    return false
}

/**
 * 检测是否包含指定名称的文件
 */
private fun anyFileExists(targets: Array<String>): Boolean {
    // Stops at the first path that exists; an empty array returns false.
    return targets.any { File(it).exists() }
}
