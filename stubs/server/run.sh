#!/bin/sh
# Starts the stand-in backend (stub.server.ApiServer): ./stubs/server/run.sh [port] [dataDir]
# Prints its base URL, then reads console commands (approve <phone>, quit).
GSON="$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar"
OUT="${TMPDIR:-/tmp}/stub-server-classes"
mkdir -p "$OUT" && javac -nowarn -cp "$GSON" -d "$OUT" $(find "$(dirname "$0")/src" -name '*.java') &&
exec java -Djava.awt.headless=true -Dstub.server.operator="$(dirname "$0")/operator.json" -cp "$OUT:$GSON" stub.server.ApiServer "$@"
