package com.microblink.core.internal

import androidx.annotation.Keep
import com.microblink.core.Timberland

/**
 * The tokens of the core library; this base has none, [CoreSdk] reads them from native code.
 */
@Keep
open class Sdk {

    open fun scriptsToken(): String = ""

    open fun storageToken(): String = ""

    @Keep
    companion object {

        fun create(processor: Processor): Sdk {
            return if (processor.x86()) NONE else CoreSdk(Timberland.logger())
        }

        @JvmField
        val NONE: Sdk = object : Sdk() {}
    }
}
