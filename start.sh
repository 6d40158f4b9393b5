#!/usr/bin/env bash
# Builds the plug-in's jar and starts the stand-in server (stubs/) in server/: it loads the jar from
# server/plugins/ and reads console lines from standard input until "stop".
set -e
cd "$(dirname "$0")"
mvn -q -f stubs install
mvn -q package -DskipTests
mkdir -p server/plugins
cp target/Parkour.jar server/plugins/
mvn -q -f stubs exec:java -Dexec.args="$PWD/server"
