package app.util.text.span

import android.text.style.LeadingMarginSpan

/**
 * Marks the editor's own leading-margin spans (the list icons), so they can be told apart from
 * other margins.
 */
interface WMLeadingMarginSpan : LeadingMarginSpan
