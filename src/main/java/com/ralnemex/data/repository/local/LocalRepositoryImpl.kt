package com.ralnemex.data.repository.local

import com.ralnemex.data.datasource.local.dao.MovieDao
import javax.inject.Inject

/**
 * The store's repository as the DI graph provides it; the view models call MovieDao directly, so
 * it has no members of its own.
 */
class LocalRepositoryImpl @Inject constructor(private val movieDao: MovieDao)
