/*
 * Reports a fixed version string through NamedQuery's get().
 */
package ru.syneren.eshop

import ru.syneren.eshop.data.NamedQuery

class AppVersionProvider internal constructor() : NamedQuery {
  override fun get() = "1.2.116"
}
