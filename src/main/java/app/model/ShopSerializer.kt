package app.model

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.i
import kotlinx.serialization.n
import kotlinx.serialization.p
import kotlinx.serialization.y
import kotlinx.serialization.p0.c0
import kotlinx.serialization.p0.c_2
import kotlinx.serialization.p0.e_2
import kotlinx.serialization.p0.h0
import kotlinx.serialization.p0.j0
import kotlinx.serialization.p0.m

object ShopSerializer : kotlinx.serialization.p0.n<Shop> {
    private val descriptor: y = h0("ru.syneren.sl.summer.model.SLShop", this).apply {
        a("address", true)
        a("group", true)
        a("id", true)
        a("import", true)
        a("location", true)
        a("name", false)
        a("phones", true)
        a("timezone", true)
        a("workTimes", true)
    }

    override fun a(decoder: i): Shop {
        var address : String? = null
        var group : String? = null
        var id : String? = null
        var imported : Boolean? = null
        var location : Point? = null
        var name : String? = null
        var phones : List<String>? = null
        var timezone : String? = null
        var workTimes : WeekWorkTime? = null
        var seen = 0
        val composite = decoder.a(descriptor)
        whileset@ while(true) {
            val idx = composite.b(descriptor)
            when(idx) {
                -1 -> break@whileset
                -2 -> {
                    // Read every element in order, then finish
                    var i = 0
                    while (i <= 8) {
                        when(i) {
                            0 -> {
                                address = (if(seen and 1 != 0) composite.b(descriptor, i, j0.b, address) else composite.a(descriptor, i, j0.b)) as String?
                                seen = seen or (1 shl i)
                            }
                            1 -> {
                                group = (if(seen and 2 != 0) composite.b(descriptor, i, j0.b, group) else composite.a(descriptor, i, j0.b)) as String?
                                seen = seen or (1 shl i)
                            }
                            2 -> {
                                id = (if(seen and 4 != 0) composite.b(descriptor, i, j0.b, id) else composite.a(descriptor, i, j0.b)) as String?
                                seen = seen or (1 shl i)
                            }
                            3 -> {
                                imported = (if(seen and 8 != 0) composite.b(descriptor, i, e_2.b, imported) else composite.a(descriptor, i, e_2.b)) as Boolean?
                                seen = seen or (1 shl i)
                            }
                            4 -> {
                                location = (if(seen and 16 != 0) composite.b(descriptor, i, PointSerializer, location) else composite.a(descriptor, i, PointSerializer)) as Point?
                                seen = seen or (1 shl i)
                            }
                            5 -> {
                                name = composite.b(descriptor, i)
                                seen = seen or (1 shl i)
                            }
                            6 -> {
                                val phonesSerializer = c_2(j0.b)
                                phones = (if(seen and 64 != 0) composite.b(descriptor, i, phonesSerializer, phones) else composite.a(descriptor, i, phonesSerializer)) as List<String>?
                                seen = seen or (1 shl i)
                            }
                            7 -> {
                                timezone = (if(seen and 128 != 0) composite.b(descriptor, i, j0.b, timezone) else composite.a(descriptor, i, j0.b)) as String?
                                seen = seen or (1 shl i)
                            }
                            8 -> {
                                workTimes = (if(seen and 256 != 0) composite.b(descriptor, i, WeekWorkTimeSerializer, workTimes) else composite.a(descriptor, i, WeekWorkTimeSerializer)) as WeekWorkTime?
                                seen = seen or (1 shl i)
                            }
                        }
                        ++i
                    }
                    break@whileset
                }
                0 -> {
                    address = (if(seen and 1 != 0) composite.b(descriptor, 0, j0.b, address) else composite.a(descriptor, 0, j0.b)) as String?
                    seen = seen or 1
                }
                1 -> {
                    group = (if(seen and 2 != 0) composite.b(descriptor, 1, j0.b, group) else composite.a(descriptor, 1, j0.b)) as String?
                    seen = seen or 2
                }
                2 -> {
                    id = (if(seen and 4 != 0) composite.b(descriptor, 2, j0.b, id) else composite.a(descriptor, 2, j0.b)) as String?
                    seen = seen or 4
                }
                3 -> {
                    imported = (if(seen and 8 != 0) composite.b(descriptor, 3, e_2.b, imported) else composite.a(descriptor, 3, e_2.b)) as Boolean?
                    seen = seen or 8
                }
                4 -> {
                    location = (if(seen and 16 != 0) composite.b(descriptor, 4, PointSerializer, location) else composite.a(descriptor, 4, PointSerializer)) as Point?
                    seen = seen or 16
                }
                5 -> {
                    name = composite.b(descriptor, 5)
                    seen = seen or 32
                }
                6 -> {
                    val phonesSerializer = c_2(j0.b)
                    phones = (if(seen and 64 != 0) composite.b(descriptor, 6, phonesSerializer, phones) else composite.a(descriptor, 6, phonesSerializer)) as List<String>?
                    seen = seen or 64
                }
                7 -> {
                    timezone = (if(seen and 128 != 0) composite.b(descriptor, 7, j0.b, timezone) else composite.a(descriptor, 7, j0.b)) as String?
                    seen = seen or 128
                }
                8 -> {
                    workTimes = (if(seen and 256 != 0) composite.b(descriptor, 8, WeekWorkTimeSerializer, workTimes) else composite.a(descriptor, 8, WeekWorkTimeSerializer)) as WeekWorkTime?
                    seen = seen or 256
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.a(descriptor)
        return Shop(seen, address, group, id, imported, location, name, phones, timezone, workTimes, null)
    }

    override fun a(decoder: i, old: Shop): Shop {
        m.a(this, decoder, old)
    }

    override fun a(encoder: n, obj: Shop) {
        val composite = encoder.a(descriptor, )
        Shop.writeSelf(obj, composite, descriptor)
        composite.a(descriptor)
    }

    override fun a(): Array<p<*>> = arrayOf(c0.a(j0.b), c0.a(j0.b), c0.a(j0.b), c0.a(e_2.b), c0.a(PointSerializer), j0.b, c0.a(c_2(j0.b)), c0.a(j0.b), c0.a(WeekWorkTimeSerializer))

    override fun b(): y = descriptor
}
