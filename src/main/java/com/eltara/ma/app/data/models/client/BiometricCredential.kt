/*
 * Pairs a login request, which may be null, with the biometric type as one serializable value.
 */
package com.eltara.ma.app.data.models.client

import com.eltara.ma.app.util.biometricUtils.BiometricHardwareManager
import java.io.Serializable

data class BiometricCredential(
    var user: LoginRequest?,
    var biometricType: BiometricHardwareManager.BiometricType
) : Serializable
