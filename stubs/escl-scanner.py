# Stand-in for an eSCL scanner, a device that isn't here: python3 stubs/escl-scanner.py
import itertools
from http.server import BaseHTTPRequestHandler, HTTPServer

CAPABILITIES = b'<scan:ScannerCapabilities xmlns:scan="http://schemas.hp.com/imaging/escl/2011/05/03"><scan:Version>2.6</scan:Version></scan:ScannerCapabilities>'
ids, jobs = itertools.count(1), {}


class Scanner(BaseHTTPRequestHandler):
    def answer(self, status, body=b"", **headers):
        self.send_response(status)
        for name, value in headers.items():
            self.send_header(name, value)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        if self.path != "/eSCL/ScannerCapabilities":
            return self.answer(404)
        self.answer(200, CAPABILITIES)

    def do_POST(self):
        if self.path != "/eSCL/ScanJobs":
            return self.answer(404)
        job = "/eSCL/ScanJobs/%d" % next(ids)
        jobs[job] = self.rfile.read(int(self.headers["Content-Length"]))
        self.answer(201, Location=job)

    def do_DELETE(self):
        self.answer(200 if jobs.pop(self.path, None) is not None else 404)


HTTPServer(("localhost", 8080), Scanner).serve_forever()
