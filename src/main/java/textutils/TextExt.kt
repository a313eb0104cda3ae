package textutils

import app.text.StringUtils

/** This text without its accents, for accent-blind search (null gives ""). */
fun String?.removeDiacritics(): String = StringUtils.removeDiacritics(this)
