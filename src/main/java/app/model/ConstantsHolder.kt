/*
 * Non-instantiable class whose empty companion object can host extension members.
 */
package app.model

class ConstantsHolder private constructor() {
    companion object
}
