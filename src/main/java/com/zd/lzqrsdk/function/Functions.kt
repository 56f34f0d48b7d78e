package com.zd.lzqrsdk.function
