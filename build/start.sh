#!/usr/bin/env bash
# Starts the app in its host (Robolectric) as a user would, taps the given views in order (id names or
# visible texts), prints the texts on screen and saves target/screen.png.  Example: bash build/start.sh Skip
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=ScreenStart -Dsurefire.failIfNoSpecifiedTests=false "-Dstart.taps=$(IFS=,; echo "$*")"
