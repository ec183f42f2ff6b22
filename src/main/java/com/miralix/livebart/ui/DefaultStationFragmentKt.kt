package com.miralix.livebart.ui
