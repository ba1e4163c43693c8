/*
 * Both the name and the parameter list may be null, and each entry converts to the same
 * OCQPParameter that filters use.
 */
package com.lorletix.quickpromotion.graphql

import com.google.common.collect.ImmutableList

/**
 * Template identified by name, with its parameters as an immutable list.
 */
interface OCQPTemplate {
    val name: String?

    val parameters: ImmutableList<out Parameters>?

    interface Parameters {
        /**
         * Unwraps each template entry to the shared parameter fragment.
         */
        fun asOCQPParameter(): OCQPParameter?
    }
}
