/*
 * Stateless singleton that accepts a report response and ignores it entirely.
 */
package com.sellatec.com.ui.home

internal object ReportSubmitNoop : Function1<String?, Unit> {
    override fun invoke(p1: String?) {}
}
