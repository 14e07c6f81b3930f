/*
 * Holds only an error text, which is null unless one is given.
 */
package nl.alverex.model

class PushResponse(val error: String? = null)
