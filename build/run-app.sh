#!/usr/bin/env bash
# Starts the backend replacement and the app under Robolectric (see README).
# usage: build/run-app.sh                   prints the first screen, writes target/app/screen-0.png
#        build/run-app.sh "click bottom_menu_catalog;shot"    runs the commands after the start
#        build/run-app.sh -i                interactive (commands: README, "Start the app")
#        NO_BUILD=1 build/run-app.sh ...       without building first
#        build/run-app.sh --link <url> [...]   started by a tapped link: ACTION_VIEW with that URL
#        build/run-app.sh -Dcamera.image=card.png ...   system properties first (the camera's picture: CameraX stand-in)
set -euo pipefail
cd "$(dirname "$0")/.."
[ -n "${NO_BUILD:-}" ] || mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath < /dev/null
opts=(-Drobolectric.usePreinstrumentedJars=false)
while [[ "${1:-}" == -D* ]]; do opts+=("$1"); shift; done   # system properties, e.g. -Dcamera.image=card.png
if [ "${1:-}" = "--link" ]; then opts+=("-Dapp.link=$2"); shift 2; fi
if [ "${1:-}" = "-i" ]; then opts+=(-Dapp.interactive=true); elif [ -n "${1:-}" ]; then opts+=("-Dapp.commands=$1"); fi
exec java "${opts[@]}" -cp "target/test-classes:target/classes:$(cat target/test.classpath)" ru.syneren.eshop.launcher.Launcher
