/*
 * Filters cities by a case-insensitive substring match on their names. When both query and name
 * are longer than three characters, vowels and hard or soft signs are removed from both first, so
 * a vowel typo still matches.
 */
package ru.syneren.eshop.citysearch

import ru.syneren.eshop.favorites.switchmaps.City

class CitySearchEngine : CitiesSearchEngine {
    override fun filterCities(q: String, cities: List<City>): List<City> {
        val lowerQuery = q.toLowerCase()
        return cities
                .filter { city ->
                    val name = city.name.toLowerCase()

                    // Longer queries and names are compared with their vowels stripped
                    if (lowerQuery.length > 3 && name.length > 3) {
                        // Example: query "маск" becomes "мск" and name "москва" becomes "мскв", so
                        // the city matches. A query of only vowels longer than three characters
                        // becomes empty, and an empty needle matches every long name.
                        val noVowelsNeedle = withoutVowels(lowerQuery)
                        val haystack = withoutVowels(name)
                        haystack.contains(noVowelsNeedle)
                    } else {
                        // Short queries or names use a plain substring test, so "мо" matches
                        // "москва" and "мы" does not.
                        name.contains(lowerQuery)
                    }
                }
    }

    /**
     * Drops the listed Cyrillic and Latin vowels and the signs ъ and ь. The lowercased char is
     * only used for the test; the original char is appended.
     */
    private fun withoutVowels(s: String): String {
        return s.fold(StringBuilder()) { sb, char ->
            when (Character.toLowerCase(char)) {
                'е', 'а', 'и', 'ё', 'у' ,'о', 'ы', 'я', 'ю', 'э' -> sb
                'a', 'e', 'y', 'u', 'i', 'o', 'ъ', 'ь' -> sb
                else -> sb.append(char)
            }
            // The fold needs the accumulator returned after each step, whichever branch ran.
            sb
        }.toString()
    }
}
