/*
 * Empty class with a private constructor, so only code inside it could create an instance.
 */
package app.model

class OptionCompanion private constructor() {

    
}
