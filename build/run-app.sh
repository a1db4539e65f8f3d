#!/usr/bin/env bash
# Starts the backend replacement and the app under Robolectric (see README).
# usage: build/run-app.sh                   prints the first screen, writes target/app/screen-0.png
#        build/run-app.sh "click bottom_menu_catalog;shot"    runs the commands after the start
#        build/run-app.sh -i                interactive: dump | shot | click <id-name> | wait <ms> | quit
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath < /dev/null
opts=(-Drobolectric.usePreinstrumentedJars=false)
if [ "${1:-}" = "-i" ]; then opts+=(-Dapp.interactive=true); elif [ -n "${1:-}" ]; then opts+=("-Dapp.commands=$1"); fi
exec java "${opts[@]}" -cp "target/test-classes:target/classes:$(cat target/test.classpath)" ru.syneren.eshop.launcher.Launcher
