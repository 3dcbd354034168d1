package app.rx

import io.reactivex.SingleEmitter

/** Hands the fetched collection ids to the Single's subscriber. */
internal fun SingleEmitter<List<Long>>.emitCollectionIds(ids: List<Long>) = onSuccess(ids)
