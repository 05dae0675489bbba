#!/usr/bin/env bash
# Builds target/native/libkzsdk-jni.so from stubs/jni with the JDK's JNI headers.
set -euo pipefail
cd "$(dirname "$0")/.."
# usage: jni.sh JAVA_HOME TARGET_DIR
JH=${1:-${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}}
T=${2:-target}
OUT=$T/native/libkzsdk-jni.so
mkdir -p "$T/native"
if [ -f "$OUT" ] && [ -z "$(find stubs/jni -newer "$OUT" -print -quit)" ]; then exit 0; fi
gcc -shared -fPIC -O2 -Wall -I"$JH/include" -I"$JH/include/linux" -o "$OUT" stubs/jni/*.c
echo "jni: built $OUT"
