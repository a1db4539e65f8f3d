/*
 * Can be built from outside only through the public marker-taking constructor.
 */
package app.model

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorGuard private constructor() {
  constructor(marker: DefaultConstructorMarker?) : this()
}
