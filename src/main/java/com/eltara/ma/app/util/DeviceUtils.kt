/*
 * Collects signs that the app runs on a rooted device or an emulator. Each sign is returned as a
 * StackTraceElement whose class is DeviceUtils, whose method name names the check, and whose file
 * name carries the evidence. The line number is always 0. collectRootTraces is the entry point. It
 * runs, in order, the test-keys tag check, the su file probe, the which su command and the
 * emulator heuristics, then joins their hits. An empty result means no check matched.
 */
package com.eltara.ma.app.util

import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

abstract class DeviceUtils {

    companion object {

        /**
         * Returns the build info traces when the device looks like an emulator,
         * otherwise an empty list.
         */
        fun checkEmulator(): List<StackTraceElement> {

            // The build traces are gathered up front and returned whole when any heuristic
            // matches, so one hit yields all eight Build fields rather than the one that matched.
            val traces: List<StackTraceElement> = getBuildInfoTraces()

            // FINGERPRINT
            if (Build.FINGERPRINT.startsWith("google/sdk_gphone_", true)
                && Build.FINGERPRINT.endsWith(":user/release-keys", true)
                && Build.MANUFACTURER.equals("Google", true)
                && Build.PRODUCT.startsWith("sdk_gphone_", true)
                && Build.BRAND.equals("google", true)
                && Build.MODEL.startsWith("sdk_gphone_", true)
            ) {
                // Every condition must hold at once: a Google sdk_gphone image whose fingerprint
                // ends in a user build with release-keys tags.
                return traces
            }

            // GENERAL
            if (Build.FINGERPRINT.startsWith("generic", true)
                || Build.FINGERPRINT.startsWith("unknown", true)
            ) {
                return traces
            }

            // MODEL
            if (Build.MODEL.contains("google_sdk", true)
                || Build.MODEL.contains("Emulator", true)
                || Build.MODEL.contains("Android SDK built for x86", true)
            ) {
                return traces
            }

            // MANUFACTURER
            if (Build.MANUFACTURER.contains("Genymotion", true)) {
                return traces
            }

            // HARDWARE
            if (Build.HARDWARE.contains("goldfish", true)
                || Build.HARDWARE.contains("ranchu", true)
            ) {
                return traces
            }

            // PRODUCT
            if (Build.PRODUCT.contains("sdk_gphone64_arm64", true)
                || Build.PRODUCT.contains("vbox86p", true)
                || Build.PRODUCT.contains("emulator", true)
                || Build.PRODUCT.contains("simulator", true)
                || Build.PRODUCT.contains("sdk_google", true)
                || Build.PRODUCT.contains("sdk_x86", true)
            ) {
                return traces
            }

            // BRAND
            if (Build.BRAND.contains("Genymobile", true)) {
                return traces
            }
            // Brand and device must both start with generic; either one alone does not count.
            if (Build.BRAND.startsWith("generic", true)
                && Build.DEVICE.startsWith("generic", true)
            ) {
                return traces
            }

            if (Build.PRODUCT.equals("google_sdk", true)) {
                return traces
            }

            // Reached only when no heuristic matched; every comparison ignores case.
            return emptyList()
        }

        // =========================
        // ROOT METHODS SEPARADOS
        // =========================

        fun checkRootMethod1(): StackTraceElement? {
            // Build.TAGS comes from Java and may be null, so it is checked first. For example,
            // release-keys yields null and test-keys yields one element.
            val tag = Build.TAGS
            return if (tag != null && tag.contains("test-keys", true)) {
                StackTraceElement("DeviceUtils", "checkRootMethod1", "test-keys", 0)
            } else null
        }

        fun checkRootMethod2(): List<StackTraceElement> {
            val paths = arrayOf(
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
            )

            // Gives one element per path that exists, with slashes turned into double underscores.
            // For example, /system/xbin/su becomes __system__xbin__su. No hits give an empty list.
            return paths
                .filter { File(it).exists() }
                .map { path ->
                    StackTraceElement(
                        "DeviceUtils",
                        "checkRootMethod2",
                        path.replace("/", "__"),
                        0
                    )
                }
        }

        fun checkRootMethod3(): StackTraceElement? {
            // Declared outside the try so that finally can destroy the process whether exec or the
            // read failed.
            var process: Process? = null
            return try {
                process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                val input = BufferedReader(InputStreamReader(process.inputStream))
                // which prints a path only when it finds su, so any first line counts as a hit and
                // empty output gives null.
                if (input.readLine() != null) {
                    StackTraceElement("DeviceUtils", "checkRootMethod3", "commandLine", 0)
                } else null
            } catch (_: Throwable) {
                // Any failure, including no which binary at that path, counts as no evidence.
                null
            } finally {
                process?.destroy()
            }
        }

        /**
         * Snapshot of eight Build fields in a fixed order, with the field name as the method name
         * and the value with slashes replaced. For example, google/sdk becomes google__sdk.
         */
        fun getBuildInfoTraces(): List<StackTraceElement> {
            val traces: MutableList<StackTraceElement> = mutableListOf()

            traces.add(StackTraceElement("DeviceUtils", "FINGERPRINT", Build.FINGERPRINT.replace("/", "__"), 0))
            traces.add(StackTraceElement("DeviceUtils", "MANUFACTURER", Build.MANUFACTURER.replace("/", "__"), 0))
            traces.add(StackTraceElement("DeviceUtils", "PRODUCT", Build.PRODUCT.replace("/", "__"), 0))
            traces.add(StackTraceElement("DeviceUtils", "BRAND", Build.BRAND.replace("/", "__"), 0))
            traces.add(StackTraceElement("DeviceUtils", "MODEL", Build.MODEL.replace("/", "__"), 0))
            traces.add(StackTraceElement("DeviceUtils", "HARDWARE", Build.HARDWARE.replace("/", "__"), 0))
            traces.add(StackTraceElement("DeviceUtils", "BOARD", Build.BOARD.replace("/", "__"), 0))
            traces.add(StackTraceElement("DeviceUtils", "HOST", Build.HOST.replace("/", "__"), 0))

            return traces
        }

        // =========================
        // API FINAL
        // =========================

        fun collectRootTraces(): List<StackTraceElement> {
            val result = mutableListOf<StackTraceElement>()

            checkRootMethod1()?.let { result.add(it) }
            result.addAll(checkRootMethod2())
            checkRootMethod3()?.let { result.add(it) }
            // An emulator hit adds all eight build traces, so an emulator alone gives a list of
            // eight.
            result.addAll(checkEmulator())

            return result
        }
    }
}
