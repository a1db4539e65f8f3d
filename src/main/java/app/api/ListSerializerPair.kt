/*
 * Supplies the result and params serializers for the infosystem list call by asking
 * AbstractListApi on every property read. When no params serializer is returned, the Unit
 * serializer is used instead.
 */
package app.api

import app.model.Infosystem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import ru.syneren.summer.api.ApiSerializers

internal class ListSerializerPair: ApiSerializers<List<Infosystem>, Unit> {

    override val resultSerializer: KSerializer<List<Infosystem>> get() = AbstractListApi.getListSerializer()

    override val paramsSerializer: KSerializer<Unit> get() = AbstractListApi.getParamsSerializer() ?: Unit.serializer()

}
