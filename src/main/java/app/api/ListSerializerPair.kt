package app.api

import app.model.Infosystem
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers

internal class ListSerializerPair: ApiSerializers<List<Infosystem>, Unit> {

    override fun getResultSerializer(): KSerializer<List<Infosystem>> = AbstractListApi.listSerializer

    override fun getParamsSerializer(): KSerializer<Unit> = AbstractListApi.emptyResultSerializer

}
